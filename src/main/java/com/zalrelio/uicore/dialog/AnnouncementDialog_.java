/*
 * Creates the announcement dialog fragment with a chained builder that stores the title, button
 * text and image in a Bundle. In onCreate, the fragment passes each present argument to the
 * dialog's setters and looks up the view manager before the superclass onCreate runs. The view
 * from onCreateView is kept for id lookups until onDestroyView. This fragment's notifier tells its
 * listeners once the view has been created.
 */
package com.zalrelio.uicore.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.zalrelio.uicore.navigation.ViewManager_;
import java.util.HashMap;
import java.util.Map;
import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of AnnouncementDialog that reads title, button text and image from its fragment arguments and sets viewManager.
 */
public final class AnnouncementDialog_ extends AnnouncementDialog
  implements BeanHolder, HasViews
{
  public static final String TITLE_ARG = "title";
  public static final String BUTTON_TEXT_ARG = "buttonText";
  public static final String ANNOUNCEMENT_IMAGE_ARG = "announcementImage";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  private View contentView_;
  private final Map<Class<?>, Object> beans_ = new HashMap<>();

  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }

  private void init_(Bundle savedInstanceState)
  {
    injectFragmentArguments_();
    this.viewManager = ViewManager_.getInstance_(getActivity());
  }

  private void injectFragmentArguments_()
  {
    Bundle arguments = getArguments();
    if (arguments != null)
    {
      // Arguments go through the setters, not the fields, and only for keys that are present, so a
      // missing title or button text keeps the dialog's default.
      if (arguments.containsKey("title"))
        this.setTitle(arguments.getString("title"));
      if (arguments.containsKey("buttonText"))
        this.setButtonText(arguments.getString("buttonText"));
      // The image is stored as a Serializable Integer, so a null image survives the round trip and
      // is passed on as null.
      if (arguments.containsKey("announcementImage"))
        this.setAnnouncementImage(((Integer)arguments.getSerializable("announcementImage")));
    }
  }

  @Override
  public <T> T getBean(Class<T> key)
  {
    return (T)this.beans_.get(key);
  }

  @Override
  public <T> void putBean(Class<T> key, T value)
  {
    this.beans_.put(key, value);
  }

  public <T extends View> T internalFindViewById(int id)
  {
    View contentView = this.contentView_;
    // Null outside the span between onCreateView and onDestroyView.
    return contentView == null ? null : contentView.findViewById(id);
  }

  public void onCreate(Bundle savedInstanceState)
  {
    // init_ runs with this fragment's notifier current and before super.onCreate, so the
    // superclass sees the injected values. The previous notifier is restored last.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    return this.contentView_;
  }

  public void onDestroyView()
  {
    super.onDestroyView();
    this.contentView_ = null;
  }

  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    // Listeners run only after the superclass has set up the view.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AnnouncementDialog>
  {
    public AnnouncementDialog build()
    {
      AnnouncementDialog_ fragment = new AnnouncementDialog_();
      fragment.setArguments(this.args);
      return fragment;
    }

    public FragmentBuilder_ title(String title)
    {
      this.args.putString("title", title);
      return this;
    }

    public FragmentBuilder_ buttonText(String buttonText)
    {
      this.args.putString("buttonText", buttonText);
      return this;
    }

    public FragmentBuilder_ announcementImage(Integer announcementImage)
    {
      this.args.putSerializable("announcementImage", announcementImage);
      return this;
    }
  }
}
