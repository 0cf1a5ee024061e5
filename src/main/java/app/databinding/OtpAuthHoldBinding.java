/*
 * Binds a control row, made of a clickable frame, a hint text and an included label binding,
 * inside an auth-hold layout. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings then derives the frame background, enabled state and click callback from
 * icon, error and state. It applies title, hint, visibility, fade and checked state only for the
 * bits that changed. A full bind uses bit 0x200, which every mask includes, and each pass ends by
 * flushing the included label binding.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fi.melranex.refactor.ui.widget.common.CommonFrameLayout;
import fi.melranex.refactor.ui.widget.common.CommonLinearLayout;
import fi.melranex.refactor.ui.widget.common.CommonText;

import app.ui.helpers.ViewExtensions;
import includes.IncludedViewsMap;

public final class OtpAuthHoldBinding extends ControlRowBinding {
    /**
     * Four slots: the root layout at slot 0 includes layout_otp_auth_hold, whose binding lands in
     * slot 3.
     */
    public static final IncludedViewsMap INCLUDES = new IncludedViewsMap(4);

    /**
     * Bits: 0x1 included label changed, 0x2 enabled, 0x4 title, 0x8 visible, 0x10 state, 0x20
     * hint, 0x40 icon, 0x80 error, 0x100 checked, 0x200 full bind.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final CommonLinearLayout authHoldLayout;
    static {
        String[] layouts = {"layout_otp_auth_hold"};
        INCLUDES.setIncludes(0, new int[]{3}, new int[]{2131558617}, layouts);
    }
    public OtpAuthHoldBinding(@NonNull final View root) {
        this(root, mapBindings(root, 4, INCLUDES, null));
    }

    // The views are mapped once and handed on from the public constructor.
    private OtpAuthHoldBinding(final View root, final Object[] bindings) {
        // Slot 1 is the frame, slot 2 the text and slot 3 the included label binding; slot 0 is
        // kept here as authHoldLayout.
        super(null, root,
                (CommonFrameLayout) bindings[1],
                (CommonText) bindings[2],
                (TextLabelBinding) bindings[3]);

        frame.setTag((Object)null);
        text.setTag((Object)null);
        authHoldLayout = (CommonLinearLayout) bindings[0];
        authHoldLayout.setTag((Object)null);
        if (iconView != null) {
            setContainedBinding(iconView);
        }
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariableValue(final int n, @Nullable final Object o) {
        // Ids 106 and 102 are handled inline: 106 does what setEnabled does, and 102 has no setter
        // of its own. Unknown ids return false.
        if (106 == n) {
            this.enabled = (Boolean)o;
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            this.markVariableDirty(106);
            this.requestRebind();
        }
        else if (6 == n) {
            this.setTitle((String)o);
        }
        else if (105 == n) {
            this.setVisible((Boolean)o);
        }
        else if (91 == n) {
            this.setState((ServiceRunnable)o);
        }
        else if (25 == n) {
            this.setHint((String)o);
        }
        else if (102 == n) {
            this.icon = (Drawable)o;
            synchronized (this) {
                this.dirtyFlags |= 0x40L;
            }
            this.markVariableDirty(102);
            this.requestRebind();
        }
        else if (38 == n) {
            this.setError((Boolean)o);
        }
        else {
            if (115 != n) {
                return false;
            }
            this.setChecked((Boolean)o);
        }
        return true;
    }

    @Override
    public final void setTitle(@Nullable final String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.markVariableDirty(6);
        this.requestRebind();
    }

    @Override
    public final void setHint(@Nullable final String hint) {
        this.hint = hint;
        synchronized (this) {
            this.dirtyFlags |= 0x20L;
        }
        this.markVariableDirty(25);
        this.requestRebind();
    }

    @Override
    public final void setEnabled(@Nullable final Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.markVariableDirty(106);
        this.requestRebind();
    }

    public final void setError(@Nullable final Boolean error) {
        this.error = error;
        synchronized (this) {
            this.dirtyFlags |= 0x80L;
        }
        this.markVariableDirty(38);
        this.requestRebind();
    }

    @Override
    public final void setState(@Nullable final ServiceRunnable state) {
        this.state = state;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        this.markVariableDirty(91);
        this.requestRebind();
    }

    @Override
    public final void setVisible(@Nullable final Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.markVariableDirty(105);
        this.requestRebind();
    }

    @Override
    public final void setChecked(@Nullable final Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            this.dirtyFlags |= 0x100L;
        }
        this.markVariableDirty(115);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are cleared under the lock before the variables are read, so a setter that runs
        // during the pass leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final Boolean enabled = this.enabled;
        final String title = this.title;
        final Boolean visible = this.visible;
        ServiceRunnable state = this.state;
        final String hint = this.hint;
        Drawable icon = this.icon;
        final Boolean error = this.error;
        final Boolean checked = this.checked;
        // 0x240 is the icon bit plus full bind.
        final long iconDirty = dirtyFlags & 0x240L;
        int checkedMissing = 1;
        boolean checkedValue = false;
        boolean iconMissing;
        if (iconDirty != 0x0L) {
            iconMissing = icon == null;
            if (iconDirty != 0x0L) {
                // These bits go into the local copy only; the field was already cleared above.
                dirtyFlags |= iconMissing ? 8192L : 4096L;
            }
        }
        else {
            iconMissing = false;
        }
        // 0x290 joins full bind, error and state, because the click callback depends on both error
        // and state and the enabled state depends on error.
        final long errorDirty = dirtyFlags & 0x290L;
        boolean errorValue;
        boolean frameEnabled;
        if (errorDirty != 0x0L) {
            errorValue = safeUnbox(error);
            if (errorDirty != 0x0L) {
                dirtyFlags |= errorValue ? 32768L : 16384L;
            }
            // The frame is enabled when the unboxed error is false. Example: setError(true) gives
            // frameEnabled false, which disables frame and text.
            frameEnabled = (dirtyFlags & 0x280L) != 0x0L && !errorValue;
        }
        else {
            errorValue = false;
            frameEnabled = false;
        }
        // checkedMissing starts at 1 and drops to 0 when checked is non-null or not dirty, so
        // checkedValue is read only from a non-null checked.
        final long checkedDirty = dirtyFlags & 0x300L;
        if (checkedDirty != 0x0L) {
            if (checked != null) {
                checkedMissing = 0;
            }
            if (checkedDirty != 0x0L) {
                dirtyFlags |= checkedMissing != 0 ? 2048L : 1024L;
            }
        }
        else {
            checkedMissing = 0;
        }
        final long checkedBind = dirtyFlags & 0x300L;
        if (checkedBind != 0x0L && checkedMissing == 0) {
            checkedValue = checked;
        }
        final long iconBind = 0x240L & dirtyFlags;
        if (iconBind != 0x0L) {
            // A null icon is replaced by a fallback Drawable built from the frame's context and a
            // fixed resource id.
            if (iconMissing) {
                icon = com.bumptech.glide.c_2.g(this.frame.getContext(), 2131232150);
            }
        }
        else {
            icon = null;
        }
        final long stateBind = dirtyFlags & 0x290L;
        // An error clears the click callback. Example: state set while error is true binds null as
        // the frame's click callback.
        if (stateBind == 0x0L || errorValue) {
            state = null;
        }
        if (iconBind != 0x0L) {
            this.frame.setBackground(icon);
        }
        // The enabled state of frame and text ignores the enabled variable, which instead drives
        // the layout's fade below.
        if ((dirtyFlags & 0x280L) != 0x0L) {
            this.frame.setEnabled(frameEnabled);
            this.text.setEnabled(frameEnabled);
        }
        if (stateBind != 0x0L) {
            ViewExtensions.setOnClickCallback(this.frame, state);
        }
        // Each remaining update follows one variable bit plus full bind: hint, visible, enabled,
        // then title.
        if ((0x220L & dirtyFlags) != 0x0L) {
            TextBinding.bindText(this.text, hint);
        }
        if ((0x208L & dirtyFlags) != 0x0L) {
            ViewExtensions.setVisibleOrGone(this.authHoldLayout, visible);
        }
        if ((0x202L & dirtyFlags) != 0x0L) {
            ViewExtensions.setVisibilityFade(this.authHoldLayout, enabled);
        }
        if ((dirtyFlags & 0x204L) != 0x0L) {
            this.iconView.setText(title);
        }
        if (checkedBind != 0x0L) {
            // Shows the included label's root only when checked is true; a null checked gives
            // false.
            ViewExtensions.setVisibleOrGone(this.iconView.root, checkedValue);
        }
        // Runs on every pass so the title set above reaches the included label.
        this.iconView.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        return this.iconView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is 0x200, which every mask executeBindings tests includes.
            this.dirtyFlags = 512L;
        }
        this.iconView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        // Only slot 0, the included label, is handled, and only when the second argument is 0.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                final TextLabelBinding textLabelBinding = (TextLabelBinding)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable final androidx.lifecycle.y_2 lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included label receives the same owner.
        this.iconView.setLifecycleOwner(lifecycleOwner);
    }
}
