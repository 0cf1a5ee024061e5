package androidx.lifecycle;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

/** ViewModelKt and ViewTreeLifecycleOwner under their short names: j = viewModelScope, f = get. */
public final class j_2 {
    private j_2() {
    }

    public static CoroutineScope j(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    public static LifecycleOwner f(View view) {
        return ViewTreeLifecycleOwner.get(view);
    }
}
