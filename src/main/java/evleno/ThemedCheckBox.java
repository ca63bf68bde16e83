package evleno;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.g_2;

import com.google.android.material.internal.p_2;

import n3.c_2;

import app.resourceids.b_2;
import app.resourceids.j_2;
import app.resourceids.k_2;

/**
 * Compound button that can tint itself with colors taken from the theme.
 */
public class ThemedCheckBox extends g_2 {
    private static final int defaultStyle = j_2.k;

    /**
     * Row order must match the colors array built in getMaterialThemeColorsTintList, index for
     * index. Every row names both the enabled and the checked state, so each combination matches
     * exactly one row.
     */
    private static final int[][] checkStates =
            new int[][] {
                    new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                    new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
            };

    private ColorStateList tintList;
    private boolean useMaterialThemeColors;

    public ThemedCheckBox(final Context context, final AttributeSet attrs) {
        this(context, attrs, b_2.c);
    }

    public ThemedCheckBox(
            final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // The context passed to super is the one getContext() returns below, so attributes are
        // read through that context and not through the raw argument.
        super(s3.a_2.c(context, attrs, defStyleAttr, defaultStyle),
                attrs, defStyleAttr);
        Context context2 = getContext();
        TypedArray a =
                p_2.h(
                        context2,
                        attrs,
                        k_2.I1,
                        defStyleAttr,
                        defaultStyle);
        final int i = k_2.J1;
        // Only an explicit tint attribute replaces the button tint; without one, the inherited
        // tint stays.
        if (a.hasValue(i)) {
            androidx.core.widget.c_2.c(this, c_2.a(context2, a, i));
        }
        useMaterialThemeColors = a.getBoolean(k_2.K1, false);
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The list is built once and cached, so theme colors read here are not re-read on later
        // calls.
        if (tintList == null) {
            int[] colors = new int[checkStates.length];
            int defaultColor = f3.a_2.c(this, b_2.f);
            int checkedColor = f3.a_2.c(this, b_2.k);
            int disabledColor = f3.a_2.c(this, b_2.h);
            // Indices follow checkStates: 0 is enabled and checked, 1 is enabled and unchecked, 2
            // and 3 are the two disabled rows, which share one blend.
            colors[0] = f3.a_2.f(checkedColor, defaultColor, 1.0f);
            colors[1] = f3.a_2.f(checkedColor, disabledColor, 0.54f);
            colors[2] = f3.a_2.f(checkedColor, disabledColor, 0.38f);
            colors[3] = f3.a_2.f(checkedColor, disabledColor, 0.38f);
            tintList = new ColorStateList(checkStates, colors);
        }
        return tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A tint that is already set, from XML or code, wins; the theme tint is applied only when
        // none exists.
        if (useMaterialThemeColors && androidx.core.widget.c_2.b(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Applies the theme-derived tint when enabled, or clears the button tint.
     */
    public void setUseMaterialThemeColors(boolean enabled) {
        useMaterialThemeColors = enabled;
        androidx.core.widget.c_2.c(
                this,
                enabled ? getMaterialThemeColorsTintList() : null);
    }
}
