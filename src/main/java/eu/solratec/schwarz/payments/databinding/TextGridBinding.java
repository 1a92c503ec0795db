/*
 * Binds an already inflated ConstraintLayout grid of text to fourteen required children: one
 * barrier, two guidelines and eleven MaterialTextViews from firstText to eleventhText. There is no
 * inflate method, so the caller inflates the layout and passes its root to bind. bind looks the
 * children up in exactly that order, each lookup only after the previous one found a view. It
 * builds the binding only when all fourteen exist. Otherwise it throws a NullPointerException
 * naming the first missing id, so a maintainer adding or renaming a view must keep the layout and
 * this lookup chain in step.
 */
package eu.solratec.schwarz.payments.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import eu.solratec.schwarz.payments.R;

public final class TextGridBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to ConstraintLayout only after every child is found.
     */
    private final ConstraintLayout rootView;

    /**
     * The barrier and both guidelines are positioning helpers with no content of their own, yet
     * they are required like the text views, so deleting one from the layout breaks bind.
     */
    public final Barrier barrier;

    public final Guideline guidelineStart;

    public final Guideline guidelineEnd;

    /**
     * Each text field comes from the R.id of the same name. All eleven must be MaterialTextView,
     * or the matching cast in bind throws ClassCastException.
     */
    public final MaterialTextView firstText;

    public final MaterialTextView secondText;

    public final MaterialTextView thirdText;

    public final MaterialTextView fourthText;

    public final MaterialTextView fifthText;

    public final MaterialTextView sixthText;

    public final MaterialTextView seventhText;

    public final MaterialTextView eighthText;

    public final MaterialTextView ninthText;

    public final MaterialTextView tenthText;

    public final MaterialTextView eleventhText;

    private TextGridBinding(ConstraintLayout rootView, Barrier barrier, Guideline guidelineStart, Guideline guidelineEnd, MaterialTextView firstText, MaterialTextView secondText, MaterialTextView thirdText, MaterialTextView fourthText, MaterialTextView fifthText, MaterialTextView sixthText, MaterialTextView seventhText, MaterialTextView eighthText, MaterialTextView ninthText, MaterialTextView tenthText, MaterialTextView eleventhText) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
        this.eleventhText = eleventhText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Fourteen lookups nest in the order of the fields above. The first null ends the search, so
     * at most one missing view is ever reported, even if several are absent.
     */
    public static TextGridBinding bind(View view) {
        View view2 = view;
        // The outermost check has no else branch. Keeping this first id in the variable is what
        // lets the error name R.id.barrier when the barrier is the missing view.
        int id = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view2, id);
        if (barrier != null) {
            int id2 = R.id.guidelineStart;
            Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(view2, id2);
            if (guidelineStart != null) {
                int id3 = R.id.guidelineEnd;
                Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(view2, id3);
                if (guidelineEnd != null) {
                    int id4 = R.id.firstText;
                    // The casts run as each view is found. A view under firstText of another class
                    // fails here, before secondText and the rest are looked up.
                    MaterialTextView firstText = (MaterialTextView) ViewBindings.findChildViewById(view2, id4);
                    if (firstText != null) {
                        int id5 = R.id.secondText;
                        MaterialTextView secondText = (MaterialTextView) ViewBindings.findChildViewById(view2, id5);
                        if (secondText != null) {
                            int id6 = R.id.thirdText;
                            MaterialTextView thirdText = (MaterialTextView) ViewBindings.findChildViewById(view2, id6);
                            if (thirdText != null) {
                                int id7 = R.id.fourthText;
                                MaterialTextView fourthText = (MaterialTextView) ViewBindings.findChildViewById(view2, id7);
                                if (fourthText != null) {
                                    int id8 = R.id.fifthText;
                                    MaterialTextView fifthText = (MaterialTextView) ViewBindings.findChildViewById(view2, id8);
                                    if (fifthText != null) {
                                        int id9 = R.id.sixthText;
                                        MaterialTextView sixthText = (MaterialTextView) ViewBindings.findChildViewById(view2, id9);
                                        if (sixthText != null) {
                                            int id10 = R.id.seventhText;
                                            MaterialTextView seventhText = (MaterialTextView) ViewBindings.findChildViewById(view2, id10);
                                            if (seventhText != null) {
                                                int id11 = R.id.eighthText;
                                                MaterialTextView eighthText = (MaterialTextView) ViewBindings.findChildViewById(view2, id11);
                                                if (eighthText != null) {
                                                    int id12 = R.id.ninthText;
                                                    MaterialTextView ninthText = (MaterialTextView) ViewBindings.findChildViewById(view2, id12);
                                                    if (ninthText != null) {
                                                        int id13 = R.id.tenthText;
                                                        MaterialTextView tenthText = (MaterialTextView) ViewBindings.findChildViewById(view2, id13);
                                                        if (tenthText != null) {
                                                            int id14 = R.id.eleventhText;
                                                            MaterialTextView eleventhText = (MaterialTextView) ViewBindings.findChildViewById(view2, id14);
                                                            if (eleventhText != null) {
                                                                // The root is cast last, so a root that is not a
                                                                // ConstraintLayout surfaces as ClassCastException
                                                                // only after all fourteen children were found.
                                                                return new TextGridBinding((ConstraintLayout) view, barrier, guidelineStart, guidelineEnd, firstText, secondText, thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText, eleventhText);
                                                            }
                                                            // A failed level copies its id into id and unwinds
                                                            // through the remaining else branches without
                                                            // touching it again. For example, with the helpers
                                                            // and firstText through sixthText found but
                                                            // seventhText missing, the chain stops at id10, so
                                                            // id ends as R.id.seventhText and eighthText through
                                                            // eleventhText are never looked up.
                                                            id = id14;
                                                        } else {
                                                            id = id13;
                                                        }
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // The numeric id becomes its package:type/entry name, and that name ends the exception
        // message, so the log shows which of the fourteen views the layout lacks.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
