/*
 * Supplies an animation on demand: each invoke call loads a new Animation from one fixed resource,
 * using the context of the fragment given at construction.
 */
package app.brasaro;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import fi.melranex.features.profile.brasaro.BrasaRoAddFragment;

import kotlin.jvm.functions.Function0;

public final class AnimationLoader implements Function0<Animation> {
    public final BrasaRoAddFragment fragment;

    public AnimationLoader(BrasaRoAddFragment brasaRoAddFragment) {
        this.fragment = brasaRoAddFragment;
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so invoke
     * only while it is attached.
     */
    @Override
    public final Animation invoke() {
        int i = BrasaRoAddFragment.defaultValue;
        // anim resource id
        return AnimationUtils.loadAnimation(this.fragment.requireContext(), 2130772021);
    }
}
