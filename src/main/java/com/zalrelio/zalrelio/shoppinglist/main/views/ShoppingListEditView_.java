/*
 * Subclass of ShoppingListEditView that inflates shopping_list_edit_view into itself, binds the
 * title and note fields and supplies the input method manager. Each constructor mirrors the
 * parent's and runs init_, which registers the instance on its own notifier and fetches the system
 * service from the view's context. The build factories then call onFinishInflate, which inflates
 * at most once and fires the notifier, and onViewChanged sets both field references.
 * setInitialTexts and the other parent methods that touch the fields work only after that has run.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;
import com.zalrelio.zalrelio.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShoppingListEditView_
    extends ShoppingListEditView
    implements HasViews, OnViewChangedListener
{

    /**
     * Keeps the layout from being added twice if onFinishInflate is reached more than once.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ShoppingListEditView_(Context context) {
        super(context);
        init_();
    }

    public static ShoppingListEditView build(Context context) {
        ShoppingListEditView_ instance = new ShoppingListEditView_(context);
        // Views built in code get no framework onFinishInflate call, so inflation is triggered
        // here.
        instance.onFinishInflate();
        return instance;
    }

    private void init_() {
        // This notifier must be current while the listener registers; the previous one is restored
        // before init_ returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Looked up once at construction; the cast is needed because getSystemService returns
        // Object.
        mInputMethodManager = ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE));
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            // Inflated with this LinearLayout as root, so the layout's children become this view's
            // children.
            inflate(getContext(), R.layout.shopping_list_edit_view, this);
            // Fired only after inflate so both lookups in onViewChanged can find their views.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mEditTextTitle = hasViews.internalFindViewById(R.id.title);
        // A missing id leaves the matching field null, and the parent methods that use it would
        // then fail.
        mEditTextNote = hasViews.internalFindViewById(R.id.note);
    }

    public static ShoppingListEditView build(Context context, AttributeSet attrs) {
        // Same flow as the single-argument build, but with XML attributes.
        ShoppingListEditView_ instance = new ShoppingListEditView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListEditView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public static ShoppingListEditView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ShoppingListEditView_ instance = new ShoppingListEditView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    public static ShoppingListEditView build(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        ShoppingListEditView_ instance = new ShoppingListEditView_(context, attrs, defStyleAttr, defStyleRes);
        instance.onFinishInflate();
        return instance;
    }

    public ShoppingListEditView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public ShoppingListEditView_(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Searches this view's own subtree; the cast is unchecked.
        return ((T)findViewById(id));
    }

}
