/*
 * Builds parts in a themed context without going through any screen and checks what they give
 * back. The check box tests read its tint list state by state: the accent for enabled and checked,
 * layers of onSurface over surface for the other states, and no tint once theme colors are off. An
 * explicit buttonTint must win over theme colors. PackageHelper is checked against the Robolectric
 * package manager for this app's own package and for one that is not installed. The data-binding
 * mapper must list exactly one dependency, the base-adapters mapper.
 */
package com.belderen.ramcharitmanashindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.widget.FrameLayout;

import androidx.core.widget.CompoundButtonCompat;

import app.permission.PackageHelper;

import com.google.android.material.color.MaterialColors;

import evleno.ThemedCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The parts that other code calls: ThemedCheckBox, PackageHelper and DataBinderMapperImpl. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /**
     * Wraps the application in AppTheme so that theme attributes such as colorSurface and
     * colorControlActivated resolve for views built here.
     */
    private final Context themed = new ContextThemeWrapper(Screens.app(), R.style.AppTheme);

    /**
     * Looks up the color for exactly this state set and falls back to TRANSPARENT when no entry
     * matches. With no states the lookup finds the entry for the plain disabled, unchecked box.
     */
    private static int color(ColorStateList list, int... state) {
        return list.getColorForState(state, Color.TRANSPARENT);
    }

    @Test
    public void checkBoxTakesItsFourStateTintFromTheTheme() {
        ThemedCheckBox box = new ThemedCheckBox(themed, null);
        box.setUseMaterialThemeColors(true);
        ColorStateList tint = CompoundButtonCompat.getButtonTintList(box);
        int surface = MaterialColors.getColor(box, R.attr.colorSurface);
        int onSurface = MaterialColors.getColor(box, R.attr.colorOnSurface);
        int enabled = android.R.attr.state_enabled, checked = android.R.attr.state_checked;

        // Enabled and checked gives the accent color.
        assertEquals(MaterialColors.getColor(box, R.attr.colorControlActivated), color(tint, enabled, checked));
        // Enabled but unchecked gives onSurface layered over surface at 0.54 alpha.
        assertEquals(MaterialColors.layer(surface, onSurface, 0.54f), color(tint, enabled));
        // A disabled box gets onSurface at 0.38 alpha, checked or not.
        assertEquals(MaterialColors.layer(surface, onSurface, 0.38f), color(tint, checked));
        assertEquals(MaterialColors.layer(surface, onSurface, 0.38f), color(tint));

        box.setUseMaterialThemeColors(false);
        // Turning theme colors off leaves the box with no tint list at all.
        assertNull(CompoundButtonCompat.getButtonTintList(box));
    }

    @Test
    public void anExplicitTintWinsOverTheThemeColors() {
        // Theme colors are switched on through the XML attribute here, not through the setter.
        ThemedCheckBox fromTheme = new ThemedCheckBox(themed, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").build());
        ThemedCheckBox tinted = new ThemedCheckBox(themed, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.useMaterialThemeColors, "true").addAttribute(R.attr.buttonTint, "#FF0000").build());
        FrameLayout window = new FrameLayout(themed);
        window.addView(fromTheme);
        window.addView(tinted);
        // Both boxes are attached to a set-up activity's window before their tints are read.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(window);

        ColorStateList themeTint = CompoundButtonCompat.getButtonTintList(fromTheme);
        assertEquals(MaterialColors.getColor(fromTheme, R.attr.colorControlActivated),
                color(themeTint, android.R.attr.state_enabled, android.R.attr.state_checked));
        // The explicit "#FF0000" tint stays the tint list's default color, which equals Color.RED.
        assertEquals(Color.RED, CompoundButtonCompat.getButtonTintList(tinted).getDefaultColor());
    }

    @Test
    public void packageHelperAnswersForInstalledPackagesAndThrowsForMissingOnes() throws Exception {
        Context app = Screens.app();
        PackageHelper helper = new PackageHelper(app);
        String own = app.getPackageName();

        // The own package answers granted for INTERNET and denied for CAMERA.
        assertEquals(PackageManager.PERMISSION_GRANTED, helper.checkPackagePermission(Manifest.permission.INTERNET, own));
        assertEquals(PackageManager.PERMISSION_DENIED, helper.checkPackagePermission(Manifest.permission.CAMERA, own));
        assertEquals(PackageManager.PERMISSION_DENIED, helper.checkCallingPermission(Manifest.permission.CAMERA));
        assertEquals(own, helper.getApplicationInfo(own, 0).packageName);
        // The label comes from the app_name string resource.
        assertEquals(app.getString(R.string.app_name), helper.getApplicationLabel(own).toString());
        assertEquals(app.getString(R.string.app_name), helper.getApplicationLabelAndIcon(own).first.toString());
        // The pair's second half is the icon, which must be present.
        assertTrue(helper.getApplicationLabelAndIcon(own).second != null);
        assertEquals(own, helper.getPackageInfo(own, 0).packageName);
        assertFalse(helper.isCallerInstantApp());
        try {
            // A package that is not installed must throw NameNotFoundException; fail() runs only
            // if the call returns.
            helper.getPackageInfo("com.whatsapp", 0);
            fail();
        } catch (PackageManager.NameNotFoundException expected) {
        }
        try {
            helper.getApplicationLabel("com.whatsapp");
            fail();
        } catch (PackageManager.NameNotFoundException expected) {
        }
    }

    @Test
    public void mapperHandsOnToTheBaseAdaptersMapper() {
        // The first and only dependency must be the base-adapters mapper.
        assertEquals(androidx.databinding.library.baseAdapters.DataBinderMapperImpl.class,
                new DataBinderMapperImpl().collectDependencies().get(0).getClass());
        assertEquals(1, new DataBinderMapperImpl().collectDependencies().size());
    }
}
