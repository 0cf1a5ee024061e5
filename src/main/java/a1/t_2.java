package a1;

/**
 * androidx.databinding.ViewDataBinding.IncludedLayouts under its short name (N = setIncludes).
 * That class is protected in ViewDataBinding, so Y.n_2.q hands these tables on to it.
 */
public class t_2 {
    public final String[][] layouts;
    public final int[][] indexes;
    public final int[][] layoutIds;

    public t_2(int bindingCount) {
        layouts = new String[bindingCount][];
        indexes = new int[bindingCount][];
        layoutIds = new int[bindingCount][];
    }

    public void N(int index, int[] includeIndexes, int[] includeLayoutIds, String[] includeLayouts) {
        layouts[index] = includeLayouts;
        indexes[index] = includeIndexes;
        layoutIds[index] = includeLayoutIds;
    }

    public void setIncludes(int index, int[] includeIndexes, int[] includeLayoutIds, String[] includeLayouts) {
        N(index, includeIndexes, includeLayoutIds, includeLayouts);
    }

    public void addIncludes(int index, int[] includeIndexes, int[] includeLayoutIds, String[] includeLayouts) {
        N(index, includeIndexes, includeLayoutIds, includeLayouts);
    }
}
