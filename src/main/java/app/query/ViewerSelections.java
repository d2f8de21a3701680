package app.query;

import java.util.List;
import app.graphql.types.StringScalar;
import app.graphql.types.ViewerType;

public final class ViewerSelections {
    public static final ViewerSelections INSTANCE;
    public static final List regionFields;
    public static final List root;

    static {
        ViewerSelections viewerSelections = new ViewerSelections();
        INSTANCE = viewerSelections;
        regionFields = fq.r_2.e(new ng.p_2.a_2("region", StringScalar.Companion.getType()).b());
        // Reads regionFields, so it must stay after that assignment. The viewer field returns only
        // region.
        root = fq.r_2.e(new ng.p_2.a_2("viewer", ViewerType.Companion.getType()).d(regionFields).b());
    }

    public final List getRoot() {
        return root;
    }
}
