/*
 * Draws three AssetRes bitmaps (a logo, mCcPlayDrawable and a notice) at their intrinsic sizes,
 * centered horizontally. The height left over after the images is split into gaps by fixed
 * weights. Portrait stacks all three images. Landscape puts the first two side by side, 15dp
 * apart, with the notice below. add2Layout creates the view and adds it to a layout, filling the
 * parent with weight 1.
 */
package selriRen.gwJu.zVeKVfpa;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import pumhEh.dbdwXK.peKp.zGVk.OrientationUtil;

import uDnX.eLBM.lQDlw.jQHa_.AssetRes;

import uwiQi.eQdZGHU.jkrksN.wBur.DisplayUtil;

public class LogoView extends ImageView {
    

    /**
     * Gap weights: the free height is divided by the sum for the current orientation (580 in
     * portrait, 256 in landscape), and each gap gets its weight times that unit.
     */
    private static final int PORTRAIT_TOP_UNITS =      250;
    private static final int PORTRAIT_LOGO_GAP_UNITS =  45;
    private static final int PORTRAIT_CCPLAY_GAP_UNITS =95;
    private static final int PORTRAIT_BOTTOM_UNITS =   190;
    private static final int LAND_TOP_UNITS =          96;
    private static final int LAND_LOGO_GAP_UNITS =     96;
    private static final int LAND_BOTTOM_UNITS =       64;
    
    private BitmapDrawable mLogoDrawable;
    private BitmapDrawable mCcPlayDrawable;
    private BitmapDrawable mNoticeDrawable;
    
    private int mPadding;
    public LogoView(Context context) {
        super(context);
        mLogoDrawable = new BitmapDrawable(context.getResources(), AssetRes.getLOGO());
        mCcPlayDrawable = new BitmapDrawable(context.getResources(), AssetRes.getCcPlay());
        mNoticeDrawable = new BitmapDrawable(context.getResources(), AssetRes.getNOTICE());
        mPadding = DisplayUtil.dip2px(context, 15.0F);
    }
    /**
     * super.onDraw is never called, so only the three drawables appear, not any image set on the
     * ImageView.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        try {
            int logoWidth = mLogoDrawable.getIntrinsicWidth();
            int logoHeight = mLogoDrawable.getIntrinsicHeight();
            int CcPlayWidth = mCcPlayDrawable.getIntrinsicWidth();
            int CcPlayHeight = mCcPlayDrawable.getIntrinsicHeight();
            int noticeWidth = mNoticeDrawable.getIntrinsicWidth();
            int noticeHeight = mNoticeDrawable.getIntrinsicHeight();
            boolean isLand = OrientationUtil.isLand(getContext());
            // In landscape the second image shares the logo's row, so its height is not
            // subtracted. On a view shorter than the images, freeHeight is negative and the images
            // shift upward.
            float freeHeight = getHeight() - logoHeight - (isLand?0:CcPlayHeight)  - noticeHeight;
            if (isLand) {
                // Example: height 1000, logo 200, notice 100 gives free 700 and unit 2.734. The
                // logo top is (int)(96 * 2.734) = 262 and its bottom 462. The notice top is
                // (int)(462 + 262.5) = 724.
                float unit = freeHeight / (LAND_TOP_UNITS + LAND_LOGO_GAP_UNITS + LAND_BOTTOM_UNITS);
                // Centers the logo, the padding and the second image as one group, with integer
                // division rounding toward the left.
                int left = (getWidth()-logoWidth-mPadding-CcPlayWidth) / 2;
                int top = (int) (LAND_TOP_UNITS * unit);
                int right = left+logoWidth;
                int bottom = top+logoHeight;
                drawDrawable(mLogoDrawable, canvas, left, top, right,  bottom);
    
                left = right + mPadding;
                right = left+CcPlayWidth;
                // Reuses the logo's top and bottom, so the second image is scaled to the logo's
                // height.
                drawDrawable(mCcPlayDrawable, canvas, left, top, right,  bottom);
                
                left = (getWidth()-noticeWidth) / 2;
                top = (int) (bottom + LAND_LOGO_GAP_UNITS * unit);
                right = left + noticeWidth;
                bottom = top+noticeHeight;
                drawDrawable(mNoticeDrawable, canvas, left, top, right,  bottom);
            }else {
                // Example: height 1200 with images 200, 100 and 100 gives free 800 and unit 1.379.
                // The tops are then 344, (int)(544 + 62.07) = 606 and (int)(706 + 131.03) = 837.
                float unit = freeHeight / (PORTRAIT_TOP_UNITS + PORTRAIT_LOGO_GAP_UNITS + PORTRAIT_CCPLAY_GAP_UNITS + PORTRAIT_BOTTOM_UNITS);
                int left = (getWidth()-logoWidth) / 2;
                int top = (int) (PORTRAIT_TOP_UNITS * unit);
                int right = left+logoWidth;
                int bottom = top+logoHeight;
                drawDrawable(mLogoDrawable, canvas, left, top, right,  bottom);
    
                left = (getWidth()-CcPlayWidth) / 2;
                top = (int) (bottom + PORTRAIT_LOGO_GAP_UNITS * unit);
                right = left + CcPlayWidth;
                bottom = top+CcPlayHeight;
                drawDrawable(mCcPlayDrawable, canvas, left, top, right,  bottom);
    
                left = (getWidth()-noticeWidth) / 2;
                top = (int) (bottom + PORTRAIT_CCPLAY_GAP_UNITS * unit);
                right = left + noticeWidth;
                bottom = top+noticeHeight;
                drawDrawable(mNoticeDrawable, canvas, left, top, right,  bottom);
            }
        } catch (Exception e) {
        }
    }
    /**
     * A Drawable paints into its bounds, so the bounds must be set before draw. They stay on the
     * drawable until the next call.
     */
    private void drawDrawable(Drawable drawable, Canvas canvas,int left, int top, int right, int bottom) {
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }
    public static final void add2Layout(Context context, ViewGroup layout) {
        LogoView icon = new LogoView(context);
        LinearLayout.LayoutParams laParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
        		LinearLayout.LayoutParams.MATCH_PARENT,1.0f);
        layout.addView(icon,laParams);
    }
}
