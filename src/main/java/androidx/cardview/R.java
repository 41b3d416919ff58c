package androidx.cardview;

/**
 * Resource identifiers for CardView.
 */
@SuppressWarnings("ALL")
public final class R {

  /**
   * Don't let anyone instantiate this class.
   */
  private R() {
  }

  public static final class attr {

    public static final int cardBackgroundColor = 0x7f0400c9;

    public static final int cardCornerRadius = 0x7f0400ca;

    public static final int cardElevation = 0x7f0400cb;

    public static final int cardMaxElevation = 0x7f0400cd;

    public static final int cardPreventCornerOverlap = 0x7f0400ce;

    public static final int cardUseCompatPadding = 0x7f0400cf;
    public static final int cardViewStyle = 0x7f0400d0;

    public static final int contentPadding = 0x7f04012e;

    public static final int contentPaddingBottom = 0x7f04012f;

    public static final int contentPaddingLeft = 0x7f040130;

    public static final int contentPaddingRight = 0x7f040131;

    public static final int contentPaddingTop = 0x7f040132;

    private attr() {
    }
  }

  public static final class color {

    public static final int cardview_dark_background = 0x7f0600d4;

    public static final int cardview_light_background = 0x7f0600d5;

    public static final int cardview_shadow_end_color = 0x7f0600d6;

    public static final int cardview_shadow_start_color = 0x7f0600d7;

    private color() {
    }
  }

  public static final class dimen {

    public static final int cardview_compat_inset_shadow = 0x7f070084;

    public static final int cardview_default_elevation = 0x7f070085;

    public static final int cardview_default_radius = 0x7f070086;

    private dimen() {
    }
  }

  public static final class style {
      public static final int CardView = 0x7f1200fc;

    public static final int Base_CardView = 0x7f12001e;


    public static final int CardView_Dark = 0x7f1200fd;


    public static final int CardView_Light = 0x7f1200fe;

    private style() {
    }
  }

  public static final class styleable {

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * @attr name android:minWidth
     */
    public static final int CardView_android_minWidth = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * @attr name android:minHeight
     */
    public static final int CardView_android_minHeight = 1;

    /**
     * <p>This symbol is the offset where the {@link R.attr#cardBackgroundColor}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardBackgroundColor
     */
    public static final int CardView_cardBackgroundColor = 2;

    /**
     * <p>This symbol is the offset where the {@link R.attr#cardCornerRadius}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardCornerRadius
     */
    public static final int CardView_cardCornerRadius = 3;

    /**
     * <p>This symbol is the offset where the {@link R.attr#cardElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardElevation
     */
    public static final int CardView_cardElevation = 4;

    /**
     * <p>This symbol is the offset where the {@link R.attr#cardMaxElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardMaxElevation
     */
    public static final int CardView_cardMaxElevation = 5;

    /**
     * <p>This symbol is the offset where the {@link R.attr#cardPreventCornerOverlap}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardPreventCornerOverlap
     */
    public static final int CardView_cardPreventCornerOverlap = 6;

    /**
     * <p>This symbol is the offset where the {@link R.attr#cardUseCompatPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardUseCompatPadding
     */
    public static final int CardView_cardUseCompatPadding = 7;

    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPadding
     */
    public static final int CardView_contentPadding = 8;

    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPaddingBottom}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPaddingBottom
     */
    public static final int CardView_contentPaddingBottom = 9;

    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPaddingLeft}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPaddingLeft
     */
    public static final int CardView_contentPaddingLeft = 10;

    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPaddingRight}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPaddingRight
     */
    public static final int CardView_contentPaddingRight = 11;

    /**
     * <p>This symbol is the offset where the {@link R.attr#contentPaddingTop}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPaddingTop
     */
    public static final int CardView_contentPaddingTop = 12;
    public static final int[] CardView = {
            0x0101013f, 0x01010140, 0x7f0400c9, 0x7f0400ca,
            0x7f0400cb, 0x7f0400cd, 0x7f0400ce, 0x7f0400cf,
            0x7f04012e, 0x7f04012f, 0x7f040130, 0x7f040131,
            0x7f040132
    };

    private styleable() {
    }
  }
}
