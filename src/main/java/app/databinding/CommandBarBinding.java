/*
 * Binds an email edit field and an included command bar to an EditEmailViewModel. setProfile or a
 * full invalidation marks dirty bits. executeBindings then reads the view model's email and
 * loading flows, registers them in observed slots 1 and 2, and pushes the email into the input and
 * the negated loading state into the bar's visibility. When either flow emits, onFieldChange sets
 * that flow's bit so the next pass refreshes only its views, and every pass ends by flushing the
 * bar's own bindings.
 */
package app.databinding;

import fi.melranex.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import Bindings.FlowBindings;
import fi.melranex.customview.ProfileEditText;
import app.account.ui.EditEmailViewModel;
import kotlinx.coroutines.flow.StateFlow;
import includes.IncludedViewsMap;

public final class CommandBarBinding extends ProfileEditTextBinding {
    /**
     * Four slots: the root at slot 0 includes the command_bar_secondary layout, whose binding
     * lands in slot 2.
     */
    public static final IncludedViewsMap INCLUDES = new IncludedViewsMap(4);
    public static final SparseIntArray VIEW_IDS;
    public final ListenerCallback callback = new ListenerCallback(this, 2);
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 0x10. Bits:
     * 0x1 command bar changed, 0x2 email emitted, 0x4 loading emitted, 0x8 view model set, 0x10
     * full bind.
     */
    public long dirtyFlags = -1L;

    static {
        String[] layouts = {"command_bar_secondary"};
        INCLUDES.setIncludes(0, new int[]{2}, new int[]{2131558474}, layouts);
        VIEW_IDS = new SparseIntArray();
        CommandBarBinding.VIEW_IDS.put(R.id.actions, 3);
    }

    public CommandBarBinding(@NonNull final View root) {
        this(root, mapBindings(root, 4, INCLUDES, CommandBarBinding.VIEW_IDS));
    }

    // The views are mapped once and handed on from the public constructor.
    private CommandBarBinding(final View root, final Object[] bindings) {
        // Slot 1 is the edit field, slot 2 the included bar binding and slot 3 the actions text
        // view found through VIEW_IDS; slot 0 is the root layout.
        super(null, root, (ProfileEditText) bindings[1], (ListItemBinding) bindings[2]);
        final TextView actionsView = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag((Object)null);
        this.input.setTag((Object)null);
        if (this.commandBar != null) {
            setContainedBinding(this.commandBar);
        }
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int n, @Nullable final Object o) {
        boolean b = true;
        // Only variable id 149 is accepted; any other id returns false.
        if (149 == n) {
            this.setProfile((EditEmailViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    @Override
    public final void setProfile(@Nullable final EditEmailViewModel profileState) {
        this.profileState = profileState;
        synchronized (this) {
            // 0x8 alone re-reads both flows, since it is in the email mask 0x1A and the loading
            // mask 0x1C.
            this.dirtyFlags |= 0x8L;
        }
        this.markVariableDirty(149);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are taken and cleared under the lock, so a change that arrives during this pass
        // sets bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final EditEmailViewModel profileState = this.profileState;
        final Boolean missing = null;
        boolean b = false;
        String s = null;
        if ((0x1EL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x1AL) != 0x0L) {
                kotlinx.coroutines.flow.MutableStateFlow email;
                if (profileState != null) {
                    email = profileState.email;
                }
                else {
                    email = null;
                }
                // Registers the flow in slot 1, which onFieldChange maps to bit 0x2; with no view
                // model, null is passed and the bound text is null.
                FlowBindings.observe(this, 1, email);
                if (email != null) {
                    s = (String)email.getValue();
                }
                else {
                    s = null;
                }
            }
            else {
                s = null;
            }
            if ((dirtyFlags & 0x1CL) != 0x0L) {
                StateFlow c;
                if (profileState != null) {
                    c = profileState.loading;
                }
                else {
                    c = null;
                }
                FlowBindings.observe(this, 2, c);
                // Example: loading true makes b false, so the bar receives false from setVisible
                // below. With no view model or loading flow, null goes to safeUnbox.
                b = !safeUnbox(c != null ? (Boolean)c.getValue() : missing);
            }
        }
        if ((dirtyFlags & 0x1AL) != 0x0L) {
            this.input.setText(s);
        }
        // Listener, label and icon come from constants, so they are set only on a full bind.
        if ((0x10L & dirtyFlags) != 0x0L) {
            this.input.bindAttrChange(this.callback);
            this.commandBar.setLabel(this.root.getResources().getString(2132018030));
            this.commandBar.setIcon(com.bumptech.glide.c_2.g(this.root.getContext(), 2131232535));
        }
        if ((dirtyFlags & 0x1CL) != 0x0L) {
            this.commandBar.setVisible(b);
        }
        // Runs on every pass so the included bar applies the label, icon and visibility set above
        // in this same pass.
        this.commandBar.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0x0L) {
                return true;
            }
        }
        return this.commandBar.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10 alone selects every branch in executeBindings, so assigning it instead of
            // OR-ing still yields a full rebind.
            this.dirtyFlags = 16L;
        }
        this.commandBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final int n2, final Object o) {
        // Only a change whose second argument is 0 marks a slot dirty: slot 0 is the bar, 1 the
        // email flow and 2 the loading flow.
        switch (n) {
            default: {
                return false;
            }
            case 2: {
                final StateFlow booleanStateFlow = (StateFlow)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
            case 1: {
                final StateFlow observableValue = (StateFlow)o;
                if (n2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 0: {
                final ListItemBinding listItemBinding = (ListItemBinding)o;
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
        this.commandBar.setLifecycleOwner(lifecycleOwner);
    }
}
