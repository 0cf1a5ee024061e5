package layouts;

/** The include table a1.t_2 under the name that some bindings import. */
public class IncludedLayouts extends a1.t_2 {
    public IncludedLayouts(int bindingCount) {
        super(bindingCount);
    }
}
