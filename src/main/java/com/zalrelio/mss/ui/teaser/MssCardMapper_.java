/*
 * Creates MssCardMapper instances tied to an Android Context and an optional fragment, with init_
 * filling the inherited imageLoader and context fields; each getInstance_ call returns a new
 * object.
 */
package com.zalrelio.mss.ui.teaser;

import android.content.Context;

import com.zalrelio.uicore.util.ImageLoader_;

public final class MssCardMapper_
  extends MssCardMapper
{
  private Context hostContext_;
  private Object rootFragment_;
  
  private MssCardMapper_(Context context)
  {
    hostContext_ = context;
    init_();
  }
  
  public static MssCardMapper_ getInstance_(Context context)
  {
    return new MssCardMapper_(context);
  }
  
  public static MssCardMapper_ getInstance_(Context context, Object fragment)
  {
    return new MssCardMapper_(context, fragment);
  }
  
  private MssCardMapper_(Context context, Object fragment)
  {
    hostContext_ = context;
    rootFragment_ = fragment;
    init_();
  }
  
  private void init_()
  {
    imageLoader = ImageLoader_.getInstance_(hostContext_, rootFragment_);
    context = hostContext_;
  }
  
  /**
   * Keeps the fragment given at creation and fetches imageLoader again for the new context.
   */
  public void rebind(Context context)
  {
    hostContext_ = context;
    init_();
  }
}
