package app.query;

import graphql.fields.EpisodeDetailFields;
import java.util.List;
import app.graphql.types.EpisodeType;
import app.graphql.types.StringScalar;

public final class EpisodeSelections {
    public static final EpisodeSelections INSTANCE;
    public static final List episodeFields;
    public static final List root;

    static {
        EpisodeSelections episodeSelections = new EpisodeSelections();
        INSTANCE = episodeSelections;
        episodeFields = fq.s_2.o(new ng.v_2[]{new ng.p_2.a_2("__typename", ng.r_2.b(StringScalar.Companion.getType())).b(), new ng.q_2.a_2("Episode", fq.r_2.e("Episode")).c(EpisodeDetailFields.INSTANCE.getFields()).a()});
        // Of the three arguments, only guid carries a value, ng.x_2("guid"); id and region are
        // listed without one. EpisodeMomentsSelections and EpisodeSourceSelections repeat the same
        // argument list.
        root = fq.r_2.e(new ng.p_2.a_2("episode", EpisodeType.Companion.getType()).a(fq.s_2.o(new ng.n_2[]{new ng.n_2.a_2("guid").b(new ng.x_2("guid")).a(), new ng.n_2.a_2("id").a(), new ng.n_2.a_2("region").a()})).d(episodeFields).b());
    }

    public final List getRoot() {
        return root;
    }
}
