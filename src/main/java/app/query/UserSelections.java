package app.query;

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
    public static final List contentRatingFields;
    public static final List kycVerifiedFields;
    public static final List profileFields;
    public static final List root;
    public static final List userFields;
    public static final List userIdNameFields;

    static {
        // The assignments follow dependency order. kycVerifiedFields, profileFields and
        // userIdNameFields must be set before contentRatingFields and userFields read them, and
        // root comes last.
        UserSelections userSelections = new UserSelections();
        INSTANCE = userSelections;
        kycVerifiedFields = fq.r_2.e(new ng.p_2.a_2("kycVerified", BooleanScalar.Companion.getType()).b());
        // This list holds __typename plus a branch named Profile with type condition Profile,
        // whose fields come from UserFields.
        profileFields = fq.s_2.o(new ng.v_2[]{new ng.p_2.a_2("__typename", ng.r_2.b(StringScalar.Companion.getType())).b(), new ng.q_2.a_2("Profile", fq.r_2.e("Profile")).c(UserFields.INSTANCE.getFields()).a()});
        userIdNameFields = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("id", ng.r_2.b(IdScalar.Companion.getType())).b(), new ng.p_2.a_2("displayName", ng.r_2.b(StringScalar.Companion.getType())).b()});
        // userIdNameFields is reused here under contentRatingPreference, so it must already be
        // assigned.
        contentRatingFields = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("contentRatingPreference", ContentRatingPreferenceType.Companion.getType()).d(userIdNameFields).b(), new ng.p_2.a_2("id", ng.r_2.b(IdScalar.Companion.getType())).b(), new ng.p_2.a_2("isDefault", ng.r_2.b(BooleanScalar.Companion.getType())).b(), new ng.p_2.a_2("name", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("image", StringScalar.Companion.getType()).b()});
        // viewerProfiles is the only field here with three nested ng.r_2 wrappers (b, a, b). Its
        // subselection is contentRatingFields.
        userFields = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("email", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("uuid", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("isAdmin", BooleanScalar.Companion.getType()).b(), new ng.p_2.a_2("isGuildMember", BooleanScalar.Companion.getType()).b(), new ng.p_2.a_2("guildRoles", GuildRolesType.Companion.getType()).d(kycVerifiedFields).b(), new ng.p_2.a_2("profile", ProfileType.Companion.getType()).d(profileFields).b(), new ng.p_2.a_2("viewerProfiles", ng.r_2.b(ng.r_2.a(ng.r_2.b(ElveRioType.Companion.getType())))).d(contentRatingFields).b()});
        root = fq.r_2.e(new ng.p_2.a_2("user", UserType.Companion.getType()).d(userFields).b());
    }

    public final List getRoot() {
        return root;
    }
}
