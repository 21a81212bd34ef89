/*
 * Builds a set of public int arrays once, during class initialisation. Each array holds attribute
 * constants taken from android.R.attr, the unqualified R.attr and com.karumi.dexter.R.attr,
 * grouped under the names of the widgets or behaviours they describe. Nothing in this class reads
 * the arrays after filling them. Because they are bare int arrays, a consumer can only tell
 * entries apart by position, so the order inside each array is what must stay stable. A shared
 * INSTANCE also acts as an AttrProvider: its getValue touches ResourceHolder, then returns the
 * result of a chained call on ib_2. That method and the arrays share no state.
 */
package app.ui.cards;

import com.google.android.gms.internal.measurement.ib_2;
import com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R;

import java.util.List;

/**
 * Every array is static, so all instances, INSTANCE included, see the same arrays; getValue uses
 * no instance fields either, so any instance behaves exactly like INSTANCE.
 */
public final class StyleableAttrs implements AttrProvider {

    /**
     * Static initialisers run in source order, so this constructor runs before the static block
     * below fills the arrays; the implicit constructor touches none of them, but any constructor
     * code that read them would see null.
     */
    public static final StyleableAttrs INSTANCE = new StyleableAttrs();
    /**
     * The ResourceHolder read has to stay above the return statement, because Java rejects any
     * statement placed after a return as unreachable.
     */
    @Override
    public Object getValue() {
        // Reading the field makes sure the holder class is initialised first
        List list = ResourceHolder.entries;
        // Nothing here caches the result, so each getValue call walks the whole chain on ib_2
        // again and hands back whatever the final call yields, unchecked.
        return ib_2.q.a().b();
    }

    /**
     * Each field below is a blank final, so the static block must assign every one exactly once;
     * leaving one out or assigning it twice is a compile error, and until that block finishes the
     * fields hold null.
     */
    public static final int[] appBarLayoutParamsAttrs;

    public static final int[] badgeAttrs;

    public static final int[] bottomSheetBehaviorAttrs;

    public static final int[] chipAttrs;

    public static final int[] clockFaceAttrs;

    public static final int[] clockHandAttrs;

    public static final int[] fabBehaviorAttrs;

    public static final int[] fabAutoHideAttrs;

    public static final int[] foregroundAttrs;

    public static final int[] simpleItemAttrs;

    public static final int[] materialButtonAttrs;

    public static final int[] toggleButtonGroupAttrs;

    public static final int[] calendarAttrs;

    public static final int[] navigationItemAttrs;

    public static final int[] compoundButtonAttrs;

    public static final int[] materialCheckBoxAttrs;

    public static final int[] shapeAppearanceAttrs;

    public static final int[] lineHeightAttrs;

    public static final int[] textAppearanceLineHeightAttrs;

    public static final int[] toolbarAttrs;

    public static final int[] circleRadiusAttrs;

    public static final int[] overlapTopAttrs;

    public static final int[] cornerAttrs;

    public static final int[] cardViewAttrs;

    public static final int[] snackbarAttrs;

    public static final int[] tabLayoutAttrs;

    public static final int[] textAppearanceAttrs;

    public static final int[] textInputLayoutFocusedRectAttrs;

    public static final int[] textInputLayoutAttrs;

    public static final int[] materialTextViewAttrs;

    public static final int[] circularSeekBarAttrs;

    public static final int[] cropImageAttrs;

    public static final int[] rangeSeekBarAttrs;

    public static final int[] rangeSeekBarBasicAttrs;

    static {
        // Index 0 comes from the unqualified R.attr and indices 1 and 2 from
        // com.karumi.dexter.R.attr; the R class is part of each entry's value, so swapping in a
        // same-named constant from another R class can change the number stored.
        appBarLayoutParamsAttrs = new int[]{R.attr.layout_scrollEffect,
                com.karumi.dexter.R.attr.layout_scrollFlags,
                com.karumi.dexter.R.attr.layout_scrollInterpolator};

        // Holds 22 entries, all from the unqualified R.attr; position fixes lookup, e.g. number
        // sits at index 18 and verticalOffsetWithText at 21, so inserting an entry before number
        // moves it to 19 for every reader, while appending at the end leaves all existing indices
        // alone.
        badgeAttrs = new int[]{R.attr.backgroundColor,
                R.attr.badgeGravity,
                R.attr.badgeHeight,
                R.attr.badgeRadius,
                R.attr.badgeShapeAppearance,
                R.attr.badgeShapeAppearanceOverlay,
                R.attr.badgeTextAppearance,
                R.attr.badgeTextColor,
                R.attr.badgeWidePadding,
                R.attr.badgeWidth,
                R.attr.badgeWithTextHeight,
                R.attr.badgeWithTextRadius,
                R.attr.badgeWithTextShapeAppearance,
                R.attr.badgeWithTextShapeAppearanceOverlay,
                R.attr.badgeWithTextWidth,
                R.attr.horizontalOffset,
                R.attr.horizontalOffsetWithText,
                R.attr.maxCharacterCount,
                R.attr.number,
                R.attr.offsetAlignmentMode,
                R.attr.verticalOffset,
                R.attr.verticalOffsetWithText};

        // Holds 24 entries: the three android.R.attr entries come first at 0 to 2, backgroundTint
        // follows at 3, and the shape pair sits at 21 and 22 with shouldRemoveExpandedCorners last
        // at 23.
        bottomSheetBehaviorAttrs = new int[]{android.R.attr.maxWidth,
                android.R.attr.maxHeight,
                android.R.attr.elevation,
                com.karumi.dexter.R.attr.backgroundTint,
                R.attr.behavior_draggable,
                R.attr.behavior_expandedOffset,
                com.karumi.dexter.R.attr.behavior_fitToContents,
                R.attr.behavior_halfExpandedRatio,
                com.karumi.dexter.R.attr.behavior_hideable,
                com.karumi.dexter.R.attr.behavior_peekHeight,
                R.attr.behavior_saveFlags,
                R.attr.behavior_significantVelocityThreshold,
                com.karumi.dexter.R.attr.behavior_skipCollapsed,
                R.attr.gestureInsetBottomIgnored,
                R.attr.marginLeftSystemWindowInsets,
                R.attr.marginRightSystemWindowInsets,
                R.attr.marginTopSystemWindowInsets,
                R.attr.paddingBottomSystemWindowInsets,
                R.attr.paddingLeftSystemWindowInsets,
                R.attr.paddingRightSystemWindowInsets,
                R.attr.paddingTopSystemWindowInsets,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                R.attr.shouldRemoveExpandedCorners};

        // Holds 42 entries; android.R.attr fills 0 to 6, so checkedIcon is the first other entry
        // at 7. shapeAppearance lands at 37 here but at 21 in bottomSheetBehaviorAttrs, so an
        // index worked out for one array does not carry over to another, even for the same
        // attribute.
        chipAttrs = new int[]{android.R.attr.textAppearance,
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.ellipsize,
                android.R.attr.maxWidth,
                android.R.attr.text,
                android.R.attr.checkable,
                com.karumi.dexter.R.attr.checkedIcon,
                com.karumi.dexter.R.attr.checkedIconEnabled,
                R.attr.checkedIconTint,
                com.karumi.dexter.R.attr.checkedIconVisible,
                com.karumi.dexter.R.attr.chipBackgroundColor,
                com.karumi.dexter.R.attr.chipCornerRadius,
                com.karumi.dexter.R.attr.chipEndPadding,
                com.karumi.dexter.R.attr.chipIcon,
                com.karumi.dexter.R.attr.chipIconEnabled,
                com.karumi.dexter.R.attr.chipIconSize,
                com.karumi.dexter.R.attr.chipIconTint,
                com.karumi.dexter.R.attr.chipIconVisible,
                com.karumi.dexter.R.attr.chipMinHeight,
                R.attr.chipMinTouchTargetSize,
                com.karumi.dexter.R.attr.chipStartPadding,
                com.karumi.dexter.R.attr.chipStrokeColor,
                com.karumi.dexter.R.attr.chipStrokeWidth,
                R.attr.chipSurfaceColor,
                com.karumi.dexter.R.attr.closeIcon,
                com.karumi.dexter.R.attr.closeIconEnabled,
                com.karumi.dexter.R.attr.closeIconEndPadding,
                com.karumi.dexter.R.attr.closeIconSize,
                com.karumi.dexter.R.attr.closeIconStartPadding,
                com.karumi.dexter.R.attr.closeIconTint,
                com.karumi.dexter.R.attr.closeIconVisible,
                R.attr.ensureMinTouchTargetSize,
                com.karumi.dexter.R.attr.hideMotionSpec,
                com.karumi.dexter.R.attr.iconEndPadding,
                com.karumi.dexter.R.attr.iconStartPadding,
                com.karumi.dexter.R.attr.rippleColor,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                com.karumi.dexter.R.attr.showMotionSpec,
                com.karumi.dexter.R.attr.textEndPadding,
                com.karumi.dexter.R.attr.textStartPadding};

        // Two entries: the face background colour at 0 and the number text colour at 1.
        clockFaceAttrs = new int[]{R.attr.clockFaceBackgroundColor,
                R.attr.clockNumberTextColor};

        // materialCircleRadius sits at index 1 here, but it is the sole entry, index 0, of
        // circleRadiusAttrs.
        clockHandAttrs = new int[]{R.attr.clockHandColor,
                R.attr.materialCircleRadius,
                R.attr.selectorSize};

        // behavior_autoHide is index 0 both here and in fabAutoHideAttrs, so index 0 reads the
        // same attribute from either array; only this array also has behavior_autoShrink, at 1.
        fabBehaviorAttrs = new int[]{com.karumi.dexter.R.attr.behavior_autoHide,
                R.attr.behavior_autoShrink};

        fabAutoHideAttrs = new int[]{com.karumi.dexter.R.attr.behavior_autoHide};

        // foregroundInsidePadding at index 2 comes from com.karumi.dexter.R.attr, while the first
        // two entries come from android.R.attr.
        foregroundAttrs = new int[]{android.R.attr.foreground,
                android.R.attr.foregroundGravity,
                com.karumi.dexter.R.attr.foregroundInsidePadding};

        // Holds 6 entries: inputType at 0 and popupElevation at 1, then the four simpleItem
        // entries at 2 to 5, ending with simpleItems.
        simpleItemAttrs = new int[]{android.R.attr.inputType,
                android.R.attr.popupElevation,
                R.attr.simpleItemLayout,
                R.attr.simpleItemSelectedColor,
                R.attr.simpleItemSelectedRippleColor,
                R.attr.simpleItems};

        // Holds 22 entries; the six android.R.attr entries at 0 to 5 cover background, the four
        // insets and checkable. So backgroundTint, the first of the rest, is at 6, and
        // toggleCheckedStateOnClick is last at 21.
        materialButtonAttrs = new int[]{android.R.attr.background,
                android.R.attr.insetLeft,
                android.R.attr.insetRight,
                android.R.attr.insetTop,
                android.R.attr.insetBottom,
                android.R.attr.checkable,
                com.karumi.dexter.R.attr.backgroundTint,
                com.karumi.dexter.R.attr.backgroundTintMode,
                com.karumi.dexter.R.attr.cornerRadius,
                com.karumi.dexter.R.attr.elevation,
                com.karumi.dexter.R.attr.icon,
                com.karumi.dexter.R.attr.iconGravity,
                com.karumi.dexter.R.attr.iconPadding,
                com.karumi.dexter.R.attr.iconSize,
                com.karumi.dexter.R.attr.iconTint,
                com.karumi.dexter.R.attr.iconTintMode,
                com.karumi.dexter.R.attr.rippleColor,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                com.karumi.dexter.R.attr.strokeColor,
                com.karumi.dexter.R.attr.strokeWidth,
                R.attr.toggleCheckedStateOnClick};

        // enabled at 0 comes from android.R.attr, followed by checkedButton at 1,
        // selectionRequired at 2 and singleSelection at 3.
        toggleButtonGroupAttrs = new int[]{android.R.attr.enabled,
                R.attr.checkedButton,
                R.attr.selectionRequired,
                com.karumi.dexter.R.attr.singleSelection};

        // Holds 10 entries; windowFullscreen at 0 is the only android.R.attr entry, and the day,
        // scroll, fill and year entries follow at 1 to 9.
        calendarAttrs = new int[]{android.R.attr.windowFullscreen,
                R.attr.dayInvalidStyle,
                R.attr.daySelectedStyle,
                R.attr.dayStyle,
                R.attr.dayTodayStyle,
                R.attr.nestedScrollable,
                R.attr.rangeFillColor,
                R.attr.yearSelectedStyle,
                R.attr.yearStyle,
                R.attr.yearTodayStyle};

        // Holds 10 entries; the four insets appear in the same order as in materialButtonAttrs but
        // at 0 to 3 instead of 1 to 4, and itemTextColor is last at 9.
        navigationItemAttrs = new int[]{android.R.attr.insetLeft,
                android.R.attr.insetRight,
                android.R.attr.insetTop,
                android.R.attr.insetBottom,
                R.attr.itemFillColor,
                R.attr.itemShapeAppearance,
                R.attr.itemShapeAppearanceOverlay,
                R.attr.itemStrokeColor,
                R.attr.itemStrokeWidth,
                com.karumi.dexter.R.attr.itemTextColor};

        // Holds 11 entries; buttonTint is index 5 here but index 0 in materialCheckBoxAttrs, and
        // useMaterialThemeColors moves from 10 here to 1 there.
        compoundButtonAttrs = new int[]{android.R.attr.button,
                R.attr.buttonCompat,
                R.attr.buttonIcon,
                R.attr.buttonIconTint,
                R.attr.buttonIconTintMode,
                com.karumi.dexter.R.attr.buttonTint,
                R.attr.centerIfNoTextEnabled,
                R.attr.checkedState,
                R.attr.errorAccessibilityLabel,
                R.attr.errorShown,
                R.attr.useMaterialThemeColors};

        materialCheckBoxAttrs = new int[]{com.karumi.dexter.R.attr.buttonTint,
                R.attr.useMaterialThemeColors};

        // shapeAppearance comes first, then shapeAppearanceOverlay; every array in this block that
        // holds both lists them next to each other in that order.
        shapeAppearanceAttrs = new int[]{R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay};

        // lineHeight appears at 1 from android.R.attr and at 2 from com.karumi.dexter.R.attr, one
        // entry per R class, and readers have to choose which slot they mean.
        lineHeightAttrs = new int[]{android.R.attr.letterSpacing,
                android.R.attr.lineHeight,
                com.karumi.dexter.R.attr.lineHeight};

        // Matches lineHeightAttrs except at index 0, which is textAppearance rather than
        // letterSpacing, so indices 1 and 2 mean the same in both arrays.
        textAppearanceLineHeightAttrs = new int[]{android.R.attr.textAppearance,
                android.R.attr.lineHeight,
                com.karumi.dexter.R.attr.lineHeight};

        // Holds 5 entries, all from the unqualified R.attr: the two logo entries, then
        // navigationIconTint at 2, then the two centring flags at 3 and 4.
        toolbarAttrs = new int[]{R.attr.logoAdjustViewBounds,
                R.attr.logoScaleType,
                R.attr.navigationIconTint,
                R.attr.subtitleCentered,
                R.attr.titleCentered};

        circleRadiusAttrs = new int[]{R.attr.materialCircleRadius};

        // Single entry from com.karumi.dexter.R.attr, read at index 0.
        overlapTopAttrs = new int[]{com.karumi.dexter.R.attr.behavior_overlapTop};

        // Holds 10 entries. The general cornerFamily is at 0 and the general cornerSize at 5, and
        // each is followed by four per-corner entries in the order BottomLeft, BottomRight,
        // TopLeft, TopRight. For corner k in that order, the family is at 1+k and the size at 6+k;
        // for example, TopLeft with k of 2 gives family 3 and size 8.
        cornerAttrs = new int[]{R.attr.cornerFamily,
                R.attr.cornerFamilyBottomLeft,
                R.attr.cornerFamilyBottomRight,
                R.attr.cornerFamilyTopLeft,
                R.attr.cornerFamilyTopRight,
                R.attr.cornerSize,
                R.attr.cornerSizeBottomLeft,
                R.attr.cornerSizeBottomRight,
                R.attr.cornerSizeTopLeft,
                R.attr.cornerSizeTopRight};

        // Holds 8 entries; the first five match the first five of bottomSheetBehaviorAttrs
        // exactly, at 0 to 4, then coplanarSiblingViewId takes 5 and the shape pair takes 6 and 7.
        cardViewAttrs = new int[]{android.R.attr.maxWidth,
                android.R.attr.maxHeight,
                android.R.attr.elevation,
                com.karumi.dexter.R.attr.backgroundTint,
                R.attr.behavior_draggable,
                R.attr.coplanarSiblingViewId,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay};

        // Holds 10 entries; maxWidth at 0 is the only android.R.attr entry. elevation here comes
        // from com.karumi.dexter.R.attr at 6, unlike the android.R.attr.elevation at index 2 of
        // bottomSheetBehaviorAttrs and cardViewAttrs.
        snackbarAttrs = new int[]{android.R.attr.maxWidth,
                R.attr.actionTextColorAlpha,
                R.attr.animationMode,
                R.attr.backgroundOverlayColorAlpha,
                com.karumi.dexter.R.attr.backgroundTint,
                com.karumi.dexter.R.attr.backgroundTintMode,
                com.karumi.dexter.R.attr.elevation,
                com.karumi.dexter.R.attr.maxActionInlineWidth,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay};

        // Holds 27 tab entries. Only tabIndicatorAnimationMode at 7 and tabSelectedTextAppearance
        // at 22 come from the unqualified R.attr; the rest come from com.karumi.dexter.R.attr,
        // ending with tabUnboundedRipple at 26.
        tabLayoutAttrs = new int[]{com.karumi.dexter.R.attr.tabBackground,
                com.karumi.dexter.R.attr.tabContentStart,
                com.karumi.dexter.R.attr.tabGravity,
                com.karumi.dexter.R.attr.tabIconTint,
                com.karumi.dexter.R.attr.tabIconTintMode,
                com.karumi.dexter.R.attr.tabIndicator,
                com.karumi.dexter.R.attr.tabIndicatorAnimationDuration,
                R.attr.tabIndicatorAnimationMode,
                com.karumi.dexter.R.attr.tabIndicatorColor,
                com.karumi.dexter.R.attr.tabIndicatorFullWidth,
                com.karumi.dexter.R.attr.tabIndicatorGravity,
                com.karumi.dexter.R.attr.tabIndicatorHeight,
                com.karumi.dexter.R.attr.tabInlineLabel,
                com.karumi.dexter.R.attr.tabMaxWidth,
                com.karumi.dexter.R.attr.tabMinWidth,
                com.karumi.dexter.R.attr.tabMode,
                com.karumi.dexter.R.attr.tabPadding,
                com.karumi.dexter.R.attr.tabPaddingBottom,
                com.karumi.dexter.R.attr.tabPaddingEnd,
                com.karumi.dexter.R.attr.tabPaddingStart,
                com.karumi.dexter.R.attr.tabPaddingTop,
                com.karumi.dexter.R.attr.tabRippleColor,
                R.attr.tabSelectedTextAppearance,
                com.karumi.dexter.R.attr.tabSelectedTextColor,
                com.karumi.dexter.R.attr.tabTextAppearance,
                com.karumi.dexter.R.attr.tabTextColor,
                com.karumi.dexter.R.attr.tabUnboundedRipple};

        // Holds 16 entries; 0 to 11 come from android.R.attr. fontFamily appears twice by name, at
        // 10 from android.R.attr and at 12 from com.karumi.dexter.R.attr, so code reading a font
        // family must pick one of those two indices.
        textAppearanceAttrs = new int[]{android.R.attr.textSize,
                android.R.attr.typeface,
                android.R.attr.textStyle,
                android.R.attr.textColor,
                android.R.attr.textColorHint,
                android.R.attr.textColorLink,
                android.R.attr.shadowColor,
                android.R.attr.shadowDx,
                android.R.attr.shadowDy,
                android.R.attr.shadowRadius,
                android.R.attr.fontFamily,
                android.R.attr.textFontWeight,
                com.karumi.dexter.R.attr.fontFamily,
                com.karumi.dexter.R.attr.fontVariationSettings,
                com.karumi.dexter.R.attr.textAllCaps,
                R.attr.textLocale};

        // Single entry, read at index 0.
        textInputLayoutFocusedRectAttrs = new int[]{R.attr.textInputLayoutFocusedRectEnabled};

        // Holds 72 entries, the largest array here. Seven android.R.attr entries fill 0 to 6, then
        // the groups follow: box 7 to 17, counter 18 to 23, end icon 24 to 31, error 32 to 39,
        // expanded hint, helper and hint 40 to 48, password toggle 49 to 53, placeholder, prefix
        // and shape 54 to 61, start icon 62 to 68, and suffix 69 to 71.
        textInputLayoutAttrs = new int[]{android.R.attr.enabled,
                android.R.attr.textColorHint,
                android.R.attr.maxWidth,
                android.R.attr.minWidth,
                android.R.attr.hint,
                android.R.attr.maxEms,
                android.R.attr.minEms,
                com.karumi.dexter.R.attr.boxBackgroundColor,
                com.karumi.dexter.R.attr.boxBackgroundMode,
                com.karumi.dexter.R.attr.boxCollapsedPaddingTop,
                com.karumi.dexter.R.attr.boxCornerRadiusBottomEnd,
                com.karumi.dexter.R.attr.boxCornerRadiusBottomStart,
                com.karumi.dexter.R.attr.boxCornerRadiusTopEnd,
                com.karumi.dexter.R.attr.boxCornerRadiusTopStart,
                com.karumi.dexter.R.attr.boxStrokeColor,
                R.attr.boxStrokeErrorColor,
                com.karumi.dexter.R.attr.boxStrokeWidth,
                R.attr.boxStrokeWidthFocused,
                com.karumi.dexter.R.attr.counterEnabled,
                com.karumi.dexter.R.attr.counterMaxLength,
                com.karumi.dexter.R.attr.counterOverflowTextAppearance,
                R.attr.counterOverflowTextColor,
                com.karumi.dexter.R.attr.counterTextAppearance,
                R.attr.counterTextColor,
                R.attr.endIconCheckable,
                R.attr.endIconContentDescription,
                R.attr.endIconDrawable,
                R.attr.endIconMinSize,
                R.attr.endIconMode,
                R.attr.endIconScaleType,
                R.attr.endIconTint,
                R.attr.endIconTintMode,
                R.attr.errorAccessibilityLiveRegion,
                R.attr.errorContentDescription,
                com.karumi.dexter.R.attr.errorEnabled,
                R.attr.errorIconDrawable,
                R.attr.errorIconTint,
                R.attr.errorIconTintMode,
                com.karumi.dexter.R.attr.errorTextAppearance,
                R.attr.errorTextColor,
                R.attr.expandedHintEnabled,
                com.karumi.dexter.R.attr.helperText,
                com.karumi.dexter.R.attr.helperTextEnabled,
                com.karumi.dexter.R.attr.helperTextTextAppearance,
                R.attr.helperTextTextColor,
                com.karumi.dexter.R.attr.hintAnimationEnabled,
                com.karumi.dexter.R.attr.hintEnabled,
                com.karumi.dexter.R.attr.hintTextAppearance,
                R.attr.hintTextColor,
                com.karumi.dexter.R.attr.passwordToggleContentDescription,
                com.karumi.dexter.R.attr.passwordToggleDrawable,
                com.karumi.dexter.R.attr.passwordToggleEnabled,
                com.karumi.dexter.R.attr.passwordToggleTint,
                com.karumi.dexter.R.attr.passwordToggleTintMode,
                R.attr.placeholderText,
                R.attr.placeholderTextAppearance,
                R.attr.placeholderTextColor,
                R.attr.prefixText,
                R.attr.prefixTextAppearance,
                R.attr.prefixTextColor,
                R.attr.shapeAppearance,
                R.attr.shapeAppearanceOverlay,
                R.attr.startIconCheckable,
                R.attr.startIconContentDescription,
                R.attr.startIconDrawable,
                R.attr.startIconMinSize,
                R.attr.startIconScaleType,
                R.attr.startIconTint,
                R.attr.startIconTintMode,
                R.attr.suffixText,
                R.attr.suffixTextAppearance,
                R.attr.suffixTextColor};

        // textAppearance at 0 comes from android.R.attr, followed by the two enforce flags at 1
        // and 2, both from com.karumi.dexter.R.attr.
        materialTextViewAttrs = new int[]{android.R.attr.textAppearance,
                com.karumi.dexter.R.attr.enforceMaterialTheme,
                com.karumi.dexter.R.attr.enforceTextAppearance};

        // Holds 19 snake_case entries, all from the unqualified R.attr. max sits at 8 and progress
        // at 16, and start_angle is at 17 while end_angle is at 6, so the angle pair is not
        // adjacent.
        circularSeekBarAttrs = new int[]{R.attr.circle_color,
                R.attr.circle_fill,
                R.attr.circle_progress_color,
                R.attr.circle_stroke_width,
                R.attr.circle_x_radius,
                R.attr.circle_y_radius,
                R.attr.end_angle,
                R.attr.maintain_equal_circle,
                R.attr.max,
                R.attr.move_outside_circle,
                R.attr.pointer_alpha_ontouch,
                R.attr.pointer_color,
                R.attr.pointer_halo_border_width,
                R.attr.pointer_halo_color,
                R.attr.pointer_halo_width,
                R.attr.pointer_radius,
                R.attr.progress,
                R.attr.start_angle,
                R.attr.use_custom_radii};

        // Holds 4 entries: aspectRatioX at 0, aspectRatioY at 1, fixAspectRatio at 2 and
        // guidelines at 3.
        cropImageAttrs = new int[]{R.attr.aspectRatioX,
                R.attr.aspectRatioY,
                R.attr.fixAspectRatio,
                R.attr.guidelines};

        // Holds 29 entries. Indices 0 to 12, bar_color through gap, match rangeSeekBarBasicAttrs
        // exactly. After them, the left_thumb entries at 13 to 16 and the right_thumb entries at
        // 22 to 25 bracket the value entries, and thumb_diameter closes the array at 28.
        rangeSeekBarAttrs = new int[]{R.attr.bar_color,
                R.attr.bar_color_mode,
                R.attr.bar_gradient_end,
                R.attr.bar_gradient_start,
                R.attr.bar_height,
                R.attr.bar_highlight_color,
                R.attr.bar_highlight_color_mode,
                R.attr.bar_highlight_gradient_end,
                R.attr.bar_highlight_gradient_start,
                R.attr.corner_radius,
                R.attr.data_type,
                R.attr.fix_gap,
                R.attr.gap,
                R.attr.left_thumb_color,
                R.attr.left_thumb_color_pressed,
                R.attr.left_thumb_image,
                R.attr.left_thumb_image_pressed,
                R.attr.max_start_value,
                R.attr.max_value,
                R.attr.min_start_value,
                R.attr.min_value,
                R.attr.position,
                R.attr.right_thumb_color,
                R.attr.right_thumb_color_pressed,
                R.attr.right_thumb_image,
                R.attr.right_thumb_image_pressed,
                R.attr.seek_bar_touch_enabled,
                R.attr.steps,
                R.attr.thumb_diameter};

        // Holds 25 entries; it shares 0 to 12 with rangeSeekBarAttrs, but without left and right
        // thumbs the later indices differ. For example, max_value is 14 here against 18 there, so
        // indices from one range array cannot be reused for the other. The thumb_color pair sits
        // at 20 and 21, and the thumb_image pair at 23 and 24.
        rangeSeekBarBasicAttrs = new int[]{R.attr.bar_color,
                R.attr.bar_color_mode,
                R.attr.bar_gradient_end,
                R.attr.bar_gradient_start,
                R.attr.bar_height,
                R.attr.bar_highlight_color,
                R.attr.bar_highlight_color_mode,
                R.attr.bar_highlight_gradient_end,
                R.attr.bar_highlight_gradient_start,
                R.attr.corner_radius,
                R.attr.data_type,
                R.attr.fix_gap,
                R.attr.gap,
                R.attr.max_start_value,
                R.attr.max_value,
                R.attr.min_start_value,
                R.attr.min_value,
                R.attr.position,
                R.attr.seek_bar_touch_enabled,
                R.attr.steps,
                R.attr.thumb_color,
                R.attr.thumb_color_pressed,
                R.attr.thumb_diameter,
                R.attr.thumb_image,
                R.attr.thumb_image_pressed};
    }

}
