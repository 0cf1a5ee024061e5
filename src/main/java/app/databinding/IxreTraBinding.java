/*
 * Abstract base for a large screen binding that holds 42 views and included bindings, all passed
 * to one positional constructor, plus a PrivateViewModel field. The home tab getters return some
 * of those fields under other names, so what each getter returns depends on the argument position
 * its field was filled from, counting from the first argument after the root view. setViewModel is
 * left to a subclass, and nothing in this class assigns mViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import fi.melranex.customview.MelranexAnimationView;
import fi.melranex.features.ixretra.ui.PrivateViewModel;

public abstract class IxreTraBinding extends Y.n_2 {
    public final Button cancelButton;
    public final TextView statusText;
    public final FrameLayout contentFrame;
    public final LinearLayoutCompat actionsLayout;
    /**
     * primaryCard, secondaryCard and bannerCard share the type ProfileDetailBinding and sit at
     * arguments 5, 12 and 36.
     */
    public final ProfileDetailBinding primaryCard;
    /**
     * The six numbered animations sit at arguments 6, 7, 8, 20, 21 and 28; bannerAnimation and
     * bannerIcon sit at 38 and 42.
     */
    public final MelranexAnimationView animationOne;
    public final MelranexAnimationView animationTwo;
    public final MelranexAnimationView animationThree;
    public final ConstraintLayout topPanel;
    public final ConstraintLayout bottomPanel;
    public final TextView amountText;
    public final ProfileDetailBinding secondaryCard;
    public final FrameTextBinding2 tertiaryCard;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final View divider6;
    public final MelranexAnimationView animationFour;
    public final MelranexAnimationView animationFive;
    public final LinearLayout infoLayout;
    public final SwipeViewBinding timerCard;
    public final SwipeItemBinding2 progressCard;
    /**
     * labelOne to labelThree are arguments 25 to 27 and valueOne to valueFour are 29 to 32, with
     * animationSix between them.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final MelranexAnimationView animationSix;
    public final TextView valueOne;
    public final TextView valueTwo;
    public final TextView valueThree;
    public final TextView valueFour;
    public final ConstraintLayout footerLayout;
    /**
     * Of the three Buttons, cancelButton is first, and confirmButton and closeButton are arguments
     * 34 and 35.
     */
    public final Button confirmButton;
    public final Button closeButton;
    public final ProfileDetailBinding bannerCard;
    public final LinearLayout bannerLayout;
    public final MelranexAnimationView bannerAnimation;
    public final TextView bannerText;
    public final TextView bannerSubtext;
    public final ConstraintLayout bannerContainer;
    public final MelranexAnimationView bannerIcon;
   
    /**
     * Returned by getViewModel; it stays null until something outside this class assigns it.
     */
    public PrivateViewModel mViewModel;

    /**
     * Arguments are purely positional. Many share a type (11 TextViews, 8 MelranexAnimationViews, 6
     * plain Views, 4 ConstraintLayouts, 3 Buttons, 3 ProfileDetailBindings). Swapping two of the
     * same type still compiles but wires the wrong view to the field.
     */
    public IxreTraBinding(final Object o, final View view, final Button cancelButton,
        final TextView statusText, final FrameLayout contentFrame,
        final LinearLayoutCompat actionsLayout, final ProfileDetailBinding primaryCard,
        final MelranexAnimationView animationOne, final MelranexAnimationView animationTwo,
        final MelranexAnimationView animationThree, final ConstraintLayout topPanel,
        final ConstraintLayout bottomPanel, final TextView amountText,
        final ProfileDetailBinding secondaryCard, final FrameTextBinding2 tertiaryCard,
        final View divider1, final View divider2, final View divider3, final View divider4,
        final View divider5, final View divider6, final MelranexAnimationView animationFour,
        final MelranexAnimationView animationFive, final LinearLayout infoLayout,
        final SwipeViewBinding timerCard, final SwipeItemBinding2 progressCard,
        final TextView labelOne, final TextView labelTwo, final TextView labelThree,
        final MelranexAnimationView animationSix, final TextView valueOne, final TextView valueTwo,
        final TextView valueThree, final TextView valueFour, final ConstraintLayout footerLayout,
        final Button confirmButton, final Button closeButton, final ProfileDetailBinding bannerCard,
        final LinearLayout bannerLayout, final MelranexAnimationView bannerAnimation,
        final TextView bannerText, final TextView bannerSubtext,
        final ConstraintLayout bannerContainer, final MelranexAnimationView bannerIcon) {
        // The 10 is passed up as-is; the six included bindings, three ProfileDetailBinding plus
        // tertiaryCard, timerCard and progressCard, are stored like plain views, and nothing here
        // attaches them as children.
        super(10, view, o);
        this.cancelButton = cancelButton;
        this.statusText = statusText;
        this.contentFrame = contentFrame;
        this.actionsLayout = actionsLayout;
        this.primaryCard = primaryCard;
        this.animationOne = animationOne;
        this.animationTwo = animationTwo;
        this.animationThree = animationThree;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.amountText = amountText;
        this.secondaryCard = secondaryCard;
        this.tertiaryCard = tertiaryCard;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        this.animationFour = animationFour;
        this.animationFive = animationFive;
        this.infoLayout = infoLayout;
        this.timerCard = timerCard;
        this.progressCard = progressCard;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.animationSix = animationSix;
        this.valueOne = valueOne;
        this.valueTwo = valueTwo;
        this.valueThree = valueThree;
        this.valueFour = valueFour;
        this.footerLayout = footerLayout;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.bannerCard = bannerCard;
        this.bannerLayout = bannerLayout;
        this.bannerAnimation = bannerAnimation;
        this.bannerText = bannerText;
        this.bannerSubtext = bannerSubtext;
        this.bannerContainer = bannerContainer;
        this.bannerIcon = bannerIcon;
    }

    public abstract void setViewModel(final PrivateViewModel p0);

    /**
     * Returns the stored field only; it does not call setViewModel or read any view.
     */
    public PrivateViewModel getViewModel() {
        return mViewModel;
    }

    // The home tab reads these views under their own names: the charger frame and the summary
    // frame, the panel of the cards, the loading indicator, and the animations by their assets
    // (connecting at start, yellow charging loop, ending charge, swipe-to-charge progress).
    public ConstraintLayout getFragmentHomeFrameNormal() {
        // topPanel is the ninth view argument, right after the three numbered animations.
        return topPanel;
    }

    /**
     * bannerContainer is the forty-first view argument, the last ConstraintLayout.
     */
    public ConstraintLayout getSummaryRoot() {
        return bannerContainer;
    }

    /**
     * bannerLayout is the thirty-seventh view argument, just after bannerCard.
     */
    public LinearLayout getChargerPanel() {
        return bannerLayout;
    }

    /**
     * animationFour is the twentieth view argument, the first after the six dividers.
     */
    public MelranexAnimationView getStatusLoading() {
        return animationFour;
    }

    /**
     * bannerAnimation is the thirty-eighth view argument, right after bannerLayout.
     */
    public MelranexAnimationView getChargingAnimationMainDay() {
        return bannerAnimation;
    }

    /**
     * Start, loop and ending run backwards through the fields: start is animationThree (argument
     * 8), loop is animationTwo (7) and ending is animationOne (6).
     */
    public MelranexAnimationView getChargingAnimationStart() {
        return animationThree;
    }

    public MelranexAnimationView getChargingAnimationLoop() {
        return animationTwo;
    }

    public MelranexAnimationView getChargingAnimationEndingCharge() {
        return animationOne;
    }

    /**
     * bannerIcon is the forty-second and last view argument.
     */
    public MelranexAnimationView getChargingProgress() {
        return bannerIcon;
    }
}
