/*
 * Checkbox that wraps its context in a Material theme overlay and reads the buttonTint and
 * useMaterialThemeColors attributes. When the flag is on and no tint is set by the time it is
 * attached, it builds a tint list from theme colors. That list is computed once and kept in
 * tintList.
 */
package evleno;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;


/**
 * Compound button that can tint itself with colors taken from the theme.
 */
public class ThemedCheckBox extends AppCompatCheckBox {
    /**
     * Used as the default style when defStyleAttr resolves to none.
     */
    private static final int defaultStyle = R.style.Widget_MaterialComponents_CompoundButton_CheckBox;

    /**
     * A negative id means the state must be absent. Rows are enabled-checked, enabled-unchecked,
     * disabled-checked and disabled-unchecked, matching the colors indexes in
     * getMaterialThemeColorsTintList.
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

    /**
     * Uses the theme's checkboxStyle attribute as the default style.
     */
    public ThemedCheckBox(final Context context, final AttributeSet attrs) {
        this(context, attrs, R.attr.checkboxStyle);
    }

    public ThemedCheckBox(
            final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // The context is wrapped before super, so getContext below returns the themed context used
        // to read the attributes.
        super(MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defaultStyle),
                attrs, defStyleAttr);
        Context context2 = getContext();
        TypedArray a =
                ThemeEnforcement.obtainStyledAttributes(
                        context2,
                        attrs,
                        R.styleable.MaterialCheckBox,
                        defStyleAttr,
                        defaultStyle);
        final int i = R.styleable.MaterialCheckBox_buttonTint;
        // An explicit buttonTint is applied only when the attribute is present, and it then blocks
        // the theme tint in onAttachedToWindow.
        if (a.hasValue(i)) {
            CompoundButtonCompat.setButtonTintList(this, MaterialResources.getColorStateList(context2, a, i));
        }
        useMaterialThemeColors = a.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        a.recycle();
    }

    /**
     * Each color is layered over colorSurface. Checked and enabled uses colorControlActivated at
     * full alpha, unchecked and enabled uses colorOnSurface at 0.54, and both disabled states use
     * it at 0.38. The cached list does not follow later theme changes.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (tintList == null) {
            int[] colors = new int[checkStates.length];
            int colorControlActivated = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int colorSurface = MaterialColors.getColor(this, R.attr.colorSurface);
            int colorOnSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
            colors[0] = MaterialColors.layer(colorSurface, colorControlActivated, 1.0f);
            colors[1] = MaterialColors.layer(colorSurface, colorOnSurface, 0.54f);
            colors[2] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            colors[3] = MaterialColors.layer(colorSurface, colorOnSurface, 0.38f);
            tintList = new ColorStateList(checkStates, colors);
        }
        return tintList;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Applied only when no button tint is set yet, so a tint from buttonTint or code is kept.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    /**
     * Applies the theme-derived tint when enabled, or clears the button tint.
     */
    public void setUseMaterialThemeColors(boolean enabled) {
        // Passing false clears any button tint, including one set from the buttonTint attribute.
        useMaterialThemeColors = enabled;
        CompoundButtonCompat.setButtonTintList(
                this,
                enabled ? getMaterialThemeColorsTintList() : null);
    }
}
