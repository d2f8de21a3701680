/*
 * Builds the user profile tree: account flags, guild roles, the main profile through a Profile
 * fragment drawn from UserFields, and the list of viewer profiles with their content rating
 * preference. The static block fills the inner lists first (kycVerifiedFields, profileFields,
 * userIdNameFields, contentRatingFields), then userFields and root, because each list must exist
 * before the one that nests it.
 */
package app.query;

import com.apollographql.apollo.api.*;
import kotlin.collections.CollectionsKt;

import graphql.fields.UserFields;
import java.util.List;
import app.graphql.types.BooleanScalar;
import app.graphql.types.ContentRatingPreferenceType;
import app.graphql.types.GuildRolesType;
import app.graphql.types.IdScalar;
import app.graphql.types.ProfileType;
import app.graphql.types.StringScalar;
import app.graphql.types.UserType;
import app.graphql.types.ElveRioType;

public final class UserSelections {
    public static final UserSelections INSTANCE;
    public static final List<CompiledSelection> contentRatingFields;
    public static final List<CompiledSelection> kycVerifiedFields;
    public static final List<CompiledSelection> profileFields;
    public static final List<CompiledSelection> root;
    public static final List<CompiledSelection> userFields;
    public static final List<CompiledSelection> userIdNameFields;

    static {
        UserSelections userSelections = new UserSelections();
        INSTANCE = userSelections;
        // The single field read under guildRoles.
        kycVerifiedFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("kycVerified", BooleanScalar.Companion.getBooleanScalar()).build());
        // __typename sits beside the Profile fragment so the returned profile's type can be
        // matched to the fragment's condition.
        profileFields = CollectionsKt.<CompiledSelection>listOf(new CompiledSelection[]{new CompiledField.Builder("__typename", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build(), new CompiledFragment.Builder("Profile", CollectionsKt.listOf("Profile")).selections(UserFields.INSTANCE.getUserFieldList()).build()});
        // Both id and displayName are non-null, so a contentRatingPreference object missing either
        // one is not a valid response.
        userIdNameFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("id", new CompiledNotNullType(IdScalar.Companion.getIdScalar())).build(), new CompiledField.Builder("displayName", new CompiledNotNullType(StringScalar.Companion.getStringScalar())).build()});
        // Despite its name, this is the field list for each viewer profile entry: the nested
        // preference plus id, isDefault, name and image. id and isDefault are non-null.
        contentRatingFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("contentRatingPreference", ContentRatingPreferenceType.Companion.getContentRatingPreferenceType()).selections(userIdNameFields).build(), new CompiledField.Builder("id", new CompiledNotNullType(IdScalar.Companion.getIdScalar())).build(), new CompiledField.Builder("isDefault", new CompiledNotNullType(BooleanScalar.Companion.getBooleanScalar())).build(), new CompiledField.Builder("name", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("image", StringScalar.Companion.getStringScalar()).build()});
        // viewerProfiles is a non-null list of non-null ElveRioType items, so it may be empty but
        // not null; contentRatingFields apply to each item.
        userFields = CollectionsKt.<CompiledSelection>listOf(new CompiledField[]{new CompiledField.Builder("email", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("uuid", StringScalar.Companion.getStringScalar()).build(), new CompiledField.Builder("isAdmin", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("isGuildMember", BooleanScalar.Companion.getBooleanScalar()).build(), new CompiledField.Builder("guildRoles", GuildRolesType.Companion.getType()).selections(kycVerifiedFields).build(), new CompiledField.Builder("profile", ProfileType.Companion.getProfileType()).selections(profileFields).build(), new CompiledField.Builder("viewerProfiles", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ElveRioType.Companion.getType())))).selections(contentRatingFields).build()});
        // user takes no arguments, so this tree has no variables.
        root = CollectionsKt.<CompiledSelection>listOf(new CompiledField.Builder("user", UserType.Companion.getType()).selections(userFields).build());
    }

    /**
     * Returns the root built once in the static block.
     */
    public final List<CompiledSelection> getRoot() {
        return root;
    }
}
