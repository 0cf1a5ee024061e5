/*
 * Mutable record for one panel: its feature id, window styling values, views, menu objects, open
 * and refresh flags, and a saved menu-state bundle. It has no behavior of its own; its holders set
 * and read the fields directly.
 */
package app.executor2;

import android.os.Bundle;
import android.view.View;

import menu.MenuModel;
import menu.MenuPresenter;

import theming.ThemedContext;

public final class PanelState {
    public int featureId;
    public int backgroundResId;
    public int gravity;
    public int windowAnimations;
    public WindowContentLayout decorView;
    public View shownView;
    public View createdView;
    public MenuModel menu;
    public MenuPresenter menuPresenter;
    public ThemedContext menuContext;
    public boolean isHandled;
    public boolean isOpen;
    public boolean refreshDecorView;
    public boolean refreshMenuContent;
    public boolean wasLastOpen;
    public Bundle frozenMenuState;
}
