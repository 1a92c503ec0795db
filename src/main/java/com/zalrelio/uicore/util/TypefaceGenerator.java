/*
 * Holds the app's typefaces, which are loaded once from font resources and read through getters.
 * The class is a singleton bean, and init runs after the context is injected to fill every field
 * with ResourcesCompat.getFont. The getters return null until init has run.
 */
package com.zalrelio.uicore.util;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.zalrelio.uicore.R;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean(scope = EBean.Scope.Singleton)
public class TypefaceGenerator {

  @RootContext
  protected Context mContext;

  /**
   * Each field is assigned once in init and not changed afterwards.
   */
  private Typeface mZalrelioBold;
  private Typeface mZalrelioHeavy;
  private Typeface mZalrelioIconFont;
  private Typeface mZalrelioMedium;
  private Typeface mZalrelioRegular;
  private Typeface mRobotoBold;
  private Typeface mRobotoMedium;
  private Typeface mRobotoRegular;

  public Typeface getZalrelioBold() {
    return mZalrelioBold;
  }

  public Typeface getZalrelioHeavy() {
    return mZalrelioHeavy;
  }

  public Typeface getZalrelioIconFont() {
    return mZalrelioIconFont;
  }

  public Typeface getZalrelioMedium() {
    return mZalrelioMedium;
  }

  public Typeface getZalrelioRegular() {
    return mZalrelioRegular;
  }

  public Typeface getRobotoBold() {
    return mRobotoBold;
  }

  public Typeface getRobotoMedium() {
    return mRobotoMedium;
  }

  public Typeface getRobotoRegular() {
    return mRobotoRegular;
  }

  /**
   * Must run after injection because it needs mContext. Each getFont call loads synchronously and
   * throws Resources.NotFoundException for a missing resource, which would stop the loads that
   * follow.
   */
  @AfterInject
  protected void init() {
    mZalrelioBold = ResourcesCompat.getFont(mContext, R.font.zalrelio_bold);

    mZalrelioHeavy = ResourcesCompat.getFont(mContext, R.font.zalrelio_heavy);

    mZalrelioMedium = ResourcesCompat.getFont(mContext, R.font.zalrelio_medium);

    mZalrelioRegular = ResourcesCompat.getFont(mContext, R.font.zalrelio_regular);

    // The icon font comes from the zalrelio_app font resource.
    mZalrelioIconFont = ResourcesCompat.getFont(mContext, R.font.zalrelio_app);

    mRobotoMedium = ResourcesCompat.getFont(mContext, R.font.roboto_medium);

    mRobotoRegular = ResourcesCompat.getFont(mContext, R.font.roboto_regular);

    mRobotoBold = ResourcesCompat.getFont(mContext, R.font.roboto_bold);
  }

}
