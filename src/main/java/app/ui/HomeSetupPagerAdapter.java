/*
 * Pager adapter for the Home Setup flow. c returns the size of d_2.V0 applied to the list of every
 * HomeSetupScreens position. j maps a page index to a new fragment: 0 gives ChargeSetupFragment, 1
 * CurrentLimitFragment, 2 HomeSetupChooseLocationFragment, 3 PersonalizeChargerFragment and 4 a
 * plain Fragment.
 */
package app.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.k0_2;

import fi.melranex.features.ixretra.HomeSetupChooseLocationFragment;
import fi.melranex.features.ixretra.HomeSetupScreens;

import java.util.ArrayList;

public final class HomeSetupPagerAdapter extends k0_2 {
    public HomeSetupPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public final int c() {
        HomeSetupScreens[] values = HomeSetupScreens.values();
        // The list is sized to the number of enum values and gets one position per screen, in
        // declaration order.
        ArrayList arrayList = new ArrayList(values.length);
        for (HomeSetupScreens homeSetupScreens : values) {
            arrayList.add(Integer.valueOf(homeSetupScreens.position));
        }
        return kotlin.collections.d_2.V0(arrayList).size();
    }

    @Override
    public final Fragment j(int i) {
        HomeSetupScreens homeSetupScreens = HomeSetupScreens.ProInstalled;
        Fragment chargeSetupFragment;
        // Each call creates a fresh fragment instance; nothing is cached here.
        if (i == 0) {
            chargeSetupFragment = new ChargeSetupFragment();
        } else {
            HomeSetupScreens homeSetupScreens2 = HomeSetupScreens.ProInstalled;
            if (i == 1) {
                chargeSetupFragment = new CurrentLimitFragment();
            } else {
                HomeSetupScreens homeSetupScreens3 = HomeSetupScreens.ProInstalled;
                if (i == 2) {
                    chargeSetupFragment = new HomeSetupChooseLocationFragment();
                } else {
                    HomeSetupScreens homeSetupScreens4 = HomeSetupScreens.ProInstalled;
                    if (i == 3) {
                        chargeSetupFragment = new PersonalizeChargerFragment();
                    } else {
                        HomeSetupScreens homeSetupScreens5 = HomeSetupScreens.ProInstalled;
                        if (i != 4) {
                            // Any index outside 0 to 4, including negative ones, throws instead of
                            // returning a fragment.
                            throw new IllegalStateException("Trying to get non-existent fragment of Home Setup flow".toString());
                        }
                        // Index 4 yields an empty Fragment with no content of its own.
                        chargeSetupFragment = new Fragment();
                    }
                }
            }
        }
        return chargeSetupFragment;
    }
}
