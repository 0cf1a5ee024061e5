package layouts;

/** The include table a1.t_2 under the name that some bindings import. */
public class IncludedViewsMap extends a1.t_2 {
    public IncludedViewsMap(int bindingCount) {
        super(bindingCount);
    }
}
