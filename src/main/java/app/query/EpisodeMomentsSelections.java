package app.query;

import java.util.List;
import app.graphql.types.BooleanScalar;
import app.graphql.types.EpisodeType;
import app.graphql.types.FloatScalar;
import app.graphql.types.IdScalar;
import app.graphql.types.IntScalar;
import app.graphql.types.MomentType;
import app.graphql.types.StringScalar;

public final class EpisodeMomentsSelections {
    public static final EpisodeMomentsSelections INSTANCE;
    public static final List momentFields;
    public static final List momentsFields;
    public static final List root;

    static {
        EpisodeMomentsSelections episodeMomentsSelections = new EpisodeMomentsSelections();
        INSTANCE = episodeMomentsSelections;
        // Seven moment fields. startTime and endTime are floats, myReactionCount is an int, and
        // favorite is a Boolean.
        momentFields = fq.s_2.o(new ng.p_2[]{new ng.p_2.a_2("id", IdScalar.Companion.getType()).b(), new ng.p_2.a_2("title", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("thumbnail", StringScalar.Companion.getType()).b(), new ng.p_2.a_2("startTime", FloatScalar.Companion.getType()).b(), new ng.p_2.a_2("endTime", FloatScalar.Companion.getType()).b(), new ng.p_2.a_2("favorite", BooleanScalar.Companion.getType()).b(), new ng.p_2.a_2("myReactionCount", IntScalar.Companion.getType()).b()});
        // moments wraps MomentType in ng.r_2.a, and momentFields supplies its subselection.
        momentsFields = fq.r_2.e(new ng.p_2.a_2("moments", ng.r_2.a(MomentType.Companion.getType())).d(momentFields).b());
        // Uses the same episode arguments as EpisodeSelections, where only guid has a value. Only
        // the moments field is selected beneath it.
        root = fq.r_2.e(new ng.p_2.a_2("episode", EpisodeType.Companion.getType()).a(fq.s_2.o(new ng.n_2[]{new ng.n_2.a_2("guid").b(new ng.x_2("guid")).a(), new ng.n_2.a_2("id").a(), new ng.n_2.a_2("region").a()})).d(momentsFields).b());
    }

    public final List getRoot() {
        return root;
    }
}
