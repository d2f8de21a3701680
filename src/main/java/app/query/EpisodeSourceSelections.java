package app.query;

import java.util.List;
import app.graphql.types.EpisodeSourceType;
import app.graphql.types.EpisodeType;
import app.graphql.types.StringScalar;

public final class EpisodeSourceSelections {
    public static final EpisodeSourceSelections INSTANCE;
    public static final List root;
    public static final List sourceFields;
    public static final List urlFields;

    static {
        // The assignments nest inside-out: urlFields first, then sourceFields, which reads it,
        // then root, which reads sourceFields.
        EpisodeSourceSelections episodeSourceSelections = new EpisodeSourceSelections();
        INSTANCE = episodeSourceSelections;
        urlFields = fq.r_2.e(new ng.p_2.a_2("url", StringScalar.Companion.getType()).b());
        sourceFields = fq.r_2.e(new ng.p_2.a_2("source", EpisodeSourceType.Companion.getType()).d(urlFields).b());
        // Uses the same guid, id and region arguments as EpisodeSelections. Only the source url is
        // selected.
        root = fq.r_2.e(new ng.p_2.a_2("episode", EpisodeType.Companion.getType()).a(fq.s_2.o(new ng.n_2[]{new ng.n_2.a_2("guid").b(new ng.x_2("guid")).a(), new ng.n_2.a_2("id").a(), new ng.n_2.a_2("region").a()})).d(sourceFields).b());
    }

    public final List getRoot() {
        return root;
    }
}
