/*
 * Gives typed access to the lock view layout: thirty-three child views, namely a background view,
 * a ReadingAbTestScrollView, six images, a ReadingAbTestLinearlayout, four linear layouts,
 * fourteen text views, an UpdateTimeView and five plain views. inflate adds the layout's views to
 * the parent it is given and runs bind on that parent, so the parent becomes rootView. bind
 * searches the ids one at a time in a fixed order, each search nested inside the success of the
 * one before. It builds the binding only when every view is found; otherwise it throws a
 * NullPointerException naming the first id that came back null.
 */
package com.solbeno.favread.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.solbeno.favread.R;
import com.solbeno.favread.readbooklib.ui.ReadingAbTestLinearlayout;
import com.solbeno.favread.readbooklib.ui.ReadingAbTestScrollView;
import com.solbeno.favread.views.UpdateTimeView;

import app.trace.TraceLogger;

/**
 * Every field is public and final and is set once in the constructor; nothing in the binding
 * replaces a view after bind returns.
 */
public final class LayoutLockViewBinding implements ViewBinding {
    /**
     * When the binding is built by inflate, this is the caller's parent, not a view created from
     * the layout; bind accepts any View and never checks its class.
     */
    @NonNull
    public final View rootView;

    /**
     * Looked up first, under R.id.background, so if it is absent the exception names background no
     * matter which other views are also missing.
     */
    @NonNull
    public final View background;

    /**
     * The six image fields come from image_top and image_one through image_five; bind searches
     * image_top first and then one to five, so a gap reports the first missing one in that
     * sequence.
     */
    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final ImageView imageTop;

    @NonNull
    public final ImageView imageTwo;

    /**
     * layoutOne through layoutFour come from layout_one through layout_four and are searched after
     * abBackground and before any text view.
     */
    @NonNull
    public final LinearLayout layoutFour;

    @NonNull
    public final LinearLayout layoutOne;

    @NonNull
    public final LinearLayout layoutThree;

    @NonNull
    public final LinearLayout layoutTwo;

    /**
     * The fourteen text fields are declared here in alphabetical order but searched in numeric
     * order, text_one to text_fourteen; which id gets reported depends on bind's order, not on
     * this list.
     */
    @NonNull
    public final TextView textEight;

    @NonNull
    public final TextView textEleven;

    @NonNull
    public final TextView textFive;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFourteen;

    @NonNull
    public final TextView textNine;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textSeven;

    @NonNull
    public final TextView textSix;

    @NonNull
    public final TextView textTen;

    @NonNull
    public final TextView textThirteen;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textTwelve;

    @NonNull
    public final TextView textTwo;

    /**
     * Cast to ReadingAbTestScrollView right after lookup; a view with id scrollView of another
     * class throws ClassCastException rather than the missing-view exception.
     */
    @NonNull
    public final ReadingAbTestScrollView scrollView;

    /**
     * Filled from the view with id abBackground through the constructor parameter of that name; it
     * is the one field whose name differs from its constructor parameter.
     */
    @NonNull
    public final ReadingAbTestLinearlayout abTestLayout;

    /**
     * Set from the view with id updateTime; like every field here, it is non-null whenever the
     * binding comes from bind.
     */
    @NonNull
    public final UpdateTimeView updateTime;

    /**
     * viewOne through viewFive come from view_one through view_five, the last five searches;
     * viewFive is the final id checked, so it is reported only when every earlier view is present.
     */
    @NonNull
    public final View viewFive;

    @NonNull
    public final View viewFour;

    @NonNull
    public final View viewOne;

    @NonNull
    public final View viewThree;

    @NonNull
    public final View viewTwo;

    /**
     * Takes the root followed by the 33 child views in the order bind searches them, and stores
     * each without checks. This order differs from the field declaration order. A new view must
     * therefore go at the matching position in both this parameter list and bind's constructor
     * call. Two swapped arguments of the same type would still compile and bind the wrong view to
     * a field.
     */
    public LayoutLockViewBinding(@NonNull View rootView, @NonNull View background, @NonNull
            ReadingAbTestScrollView scrollView, @NonNull ImageView imageTop, @NonNull ImageView imageOne,
            @NonNull ImageView imageTwo, @NonNull ImageView imageThree, @NonNull ImageView imageFour,
            @NonNull ImageView imageFive, @NonNull ReadingAbTestLinearlayout abBackground,
            @NonNull LinearLayout layoutOne, @NonNull LinearLayout layoutTwo, @NonNull LinearLayout layoutThree,
            @NonNull LinearLayout layoutFour, @NonNull TextView textOne, @NonNull TextView textTwo,
            @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
            @NonNull TextView textSix, @NonNull TextView textSeven, @NonNull TextView textEight,
            @NonNull TextView textNine, @NonNull TextView textTen, @NonNull TextView textEleven,
            @NonNull TextView textTwelve, @NonNull TextView textThirteen, @NonNull TextView textFourteen,
            @NonNull UpdateTimeView updateTime, @NonNull View viewOne, @NonNull View viewTwo, @NonNull
            View viewThree, @NonNull View viewFour, @NonNull View viewFive) {
        this.rootView = rootView;
        this.background = background;
        this.scrollView = scrollView;
        this.imageTop = imageTop;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.imageFour = imageFour;
        this.imageFive = imageFive;
        // The abBackground argument is stored under the name abTestLayout, and code reading the
        // binding must use that field name.
        this.abTestLayout = abBackground;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
        this.layoutThree = layoutThree;
        this.layoutFour = layoutFour;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;
        this.textSeven = textSeven;
        this.textEight = textEight;
        this.textNine = textNine;
        this.textTen = textTen;
        this.textEleven = textEleven;
        this.textTwelve = textTwelve;
        this.textThirteen = textThirteen;
        this.textFourteen = textFourteen;
        this.updateTime = updateTime;
        this.viewOne = viewOne;
        this.viewTwo = viewTwo;
        this.viewThree = viewThree;
        this.viewFour = viewFour;
        this.viewFive = viewFive;
    }

    /**
     * Returns the stored root unchanged; the TraceLogger call before it does not affect the value.
     */
    @Override
    @NonNull
    public View getRoot() {
        TraceLogger.record("yixzva0_1693364399780");
        return this.rootView;
    }

    /**
     * There is no attach flag here: the views always go into parent. A null parent throws a
     * NullPointerException with message parent, after one TraceLogger call and before anything is
     * inflated.
     */
    @NonNull
    public static LayoutLockViewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        TraceLogger.note("zflabc2_1693364399780");
        // @NonNull is not enforced at runtime, so this explicit check is what turns a null parent
        // into an immediate failure with a named message.
        if (parent == null) {
            NullPointerException exception = new NullPointerException("parent");
            TraceLogger.note("zflabc2_1693364399780");
            throw exception;
        } else {
            // The return value of inflate is ignored; the binding is built by searching parent,
            // which now holds the new views along with any it had before.
            inflater.inflate(R.layout.layout_lock_view, parent);
            LayoutLockViewBinding binding = bind(parent);
            TraceLogger.note("zflabc2_1693364399780");
            return binding;
        }
    }

    /**
     * Each lookup runs only if every earlier one returned a view, so the nesting order alone
     * decides which id is reported. For example, with image_two and text_five both absent, the
     * chain stops at image_two and id holds R.id.image_two. text_five is never searched, and the
     * message names only image_two.
     */
    @NonNull
    public static LayoutLockViewBinding bind(@NonNull View rootView) {
        // Both TraceLogger calls run on every bind, before the first search and whether or not the
        // search succeeds.
        TraceLogger.note("aarktc2_1693364399780");
        TraceLogger.mark("olrugb1_1693364399780");
        // id is overwritten just before each search, so at any exit from the nested ifs it holds
        // the id of the search that returned null.
        int id = R.id.background;
        View background = rootView.findViewById(id);
        if (background != null) {
            id = R.id.scrollView;
            // findViewById checks rootView itself as well as its descendants, so a root carrying
            // one of these ids would satisfy that lookup.
            ReadingAbTestScrollView scrollView = (ReadingAbTestScrollView) rootView.findViewById(id);
            if (scrollView != null) {
                // image_top is searched before image_one through image_five, although its field is
                // declared among them in alphabetical order.
                id = R.id.image_top;
                ImageView imageTop = (ImageView) rootView.findViewById(id);
                if (imageTop != null) {
                    // Searches four to eight cover image_one to image_five; with image_four
                    // absent, for example, the seventh search returns null and id holds
                    // R.id.image_four.
                    id = R.id.image_one;
                    ImageView imageOne = (ImageView) rootView.findViewById(id);
                    if (imageOne != null) {
                        id = R.id.image_two;
                        ImageView imageTwo = (ImageView) rootView.findViewById(id);
                        if (imageTwo != null) {
                            // image_three is also the id LayoutLanguageItemBinding uses for its
                            // flag icon; each bind searches only under its own root, so the two do
                            // not interfere.
                            id = R.id.image_three;
                            ImageView imageThree = (ImageView) rootView.findViewById(id);
                            if (imageThree != null) {
                                id = R.id.image_four;
                                ImageView imageFour = (ImageView) rootView.findViewById(id);
                                if (imageFour != null) {
                                    id = R.id.image_five;
                                    ImageView imageFive = (ImageView) rootView.findViewById(id);
                                    if (imageFive != null) {
                                        // This is the ninth search; reaching it means background,
                                        // scrollView and all six images have already been found.
                                        id = R.id.abBackground;
                                        ReadingAbTestLinearlayout abBackground = (ReadingAbTestLinearlayout) rootView.findViewById(id);
                                        if (abBackground != null) {
                                            // The four layout searches run from one to four; with
                                            // layout_three absent, for example, layoutOne and
                                            // layoutTwo are found, id becomes R.id.layout_three
                                            // and the search stops there.
                                            id = R.id.layout_one;
                                            LinearLayout layoutOne = (LinearLayout) rootView.findViewById(id);
                                            if (layoutOne != null) {
                                                id = R.id.layout_two;
                                                LinearLayout layoutTwo = (LinearLayout) rootView.findViewById(id);
                                                if (layoutTwo != null) {
                                                    id = R.id.layout_three;
                                                    LinearLayout layoutThree = (LinearLayout) rootView.findViewById(id);
                                                    if (layoutThree != null) {
                                                        id = R.id.layout_four;
                                                        LinearLayout layoutFour = (LinearLayout) rootView.findViewById(id);
                                                        if (layoutFour != null) {
                                                            // The text searches run from one to fourteen; if
                                                            // text_nine is the only view absent, the first
                                                            // twenty-one searches succeed, textOne to textEight
                                                            // are found, and the exception names text_nine.
                                                            id = R.id.text_one;
                                                            TextView textOne = (TextView) rootView
                                                                    .findViewById(id);
                                                            // Each if guards only its own result and has no else
                                                            // branch, so a null view ends the chain by leaving
                                                            // every enclosing block.
                                                            if (textOne != null) {
                                                                id = R.id.text_two;
                                                                TextView textTwo = (TextView) rootView
                                                                        .findViewById(id);
                                                                if (textTwo != null) {
                                                                    id = R.id.text_three;
                                                                    TextView textThree = (TextView) rootView
                                                                            .findViewById(id);
                                                                    if (textThree != null) {
                                                                        id = R.id.text_four;
                                                                        TextView textFour = (TextView) rootView
                                                                                .findViewById(id);
                                                                        if (textFour != null) {
                                                                            id = R.id.text_five;
                                                                            TextView textFive = (TextView) rootView
                                                                                    .findViewById(id);
                                                                            if (textFive != null) {
                                                                                // text_six is also the id LayoutFlagRecommendBinding
                                                                                // uses for its dateText, which it searches under its
                                                                                // own root.
                                                                                id = R.id.text_six;
                                                                                TextView textSix = (TextView) rootView
                                                                                        .findViewById(id);
                                                                                if (textSix != null) {
                                                                                    // A null result at any earlier step means none of
                                                                                    // the searches from here down run, so an error
                                                                                    // naming an early id says nothing about whether
                                                                                    // later ids exist.
                                                                                    id = R.id.text_seven;
                                                                                    TextView textSeven = (TextView) rootView
                                                                                            .findViewById(id);
                                                                                    if (textSeven != null) {
                                                                                        id = R.id.text_eight;
                                                                                        TextView textEight = (TextView) rootView
                                                                                                .findViewById(id);
                                                                                        if (textEight != null) {
                                                                                            id = R.id.text_nine;
                                                                                            TextView textNine = (TextView) rootView
                                                                                                    .findViewById(id);
                                                                                            if (textNine != null) {
                                                                                                id = R.id.text_ten;
                                                                                                TextView textTen = (TextView) rootView
                                                                                                        .findViewById(id);
                                                                                                if (textTen != null) {
                                                                                                    id = R.id.text_eleven;
                                                                                                    TextView textEleven = (TextView) rootView
                                                                                                            .findViewById(id);
                                                                                                    if (textEleven != null) {
                                                                                                        id = R.id.text_twelve;
                                                                                                        TextView textTwelve = (TextView) rootView
                                                                                                                .findViewById(id);
                                                                                                        if (textTwelve != null) {
                                                                                                            id = R.id.text_thirteen;
                                                                                                            TextView textThirteen = (TextView) rootView
                                                                                                                    .findViewById(id);
                                                                                                            if (textThirteen != null) {
                                                                                                                // A new text view inserted into this run shifts the
                                                                                                                // position of every later search but not the
                                                                                                                // reporting rule: the message always names the first
                                                                                                                // search that returned null.
                                                                                                                id = R.id.text_fourteen;
                                                                                                                TextView textFourteen = (TextView) rootView
                                                                                                                        .findViewById(id);
                                                                                                                if (textFourteen != null) {
                                                                                                                    // This is the twenty-eighth search and the only one
                                                                                                                    // cast to UpdateTimeView; a view with this id but of
                                                                                                                    // another class fails the cast instead of reaching
                                                                                                                    // the missing-view path.
                                                                                                                    id = R.id.updateTime;
                                                                                                                    UpdateTimeView updateTime = (UpdateTimeView) rootView
                                                                                                                            .findViewById(id);
                                                                                                                    if (updateTime != null) {
                                                                                                                        // The last five searches return plain View with no
                                                                                                                        // cast, so only a missing id, never a type mismatch,
                                                                                                                        // can stop the chain here.
                                                                                                                        id = R.id.view_one;
                                                                                                                        View viewOne = rootView
                                                                                                                                .findViewById(id);
                                                                                                                        if (viewOne != null) {
                                                                                                                            id = R.id.view_two;
                                                                                                                            View viewTwo = rootView
                                                                                                                                    .findViewById(id);
                                                                                                                            if (viewTwo != null) {
                                                                                                                                id = R.id.view_three;
                                                                                                                                View viewThree = rootView
                                                                                                                                        .findViewById(id);
                                                                                                                                if (viewThree != null) {
                                                                                                                                    id = R.id.view_four;
                                                                                                                                    View viewFour = rootView
                                                                                                                                            .findViewById(id);
                                                                                                                                    if (viewFour != null) {
                                                                                                                                        // view_five is the thirty-third and last search; if
                                                                                                                                        // it alone is absent, every other view has been
                                                                                                                                        // found and is discarded, and the message names
                                                                                                                                        // view_five.
                                                                                                                                        id = R.id.view_five;
                                                                                                                                        View viewFive = rootView
                                                                                                                                                .findViewById(id);
                                                                                                                                        if (viewFive != null) {
                                                                                                                                            // Reached only after all 33 searches returned views,
                                                                                                                                            // so no field of the returned binding is null; the
                                                                                                                                            // arguments follow the constructor's order, root
                                                                                                                                            // first.
                                                                                                                                            return new LayoutLockViewBinding(
                                                                                                                                                    rootView,
                                                                                                                                                    background,
                                                                                                                                                    scrollView,
                                                                                                                                                    imageTop,
                                                                                                                                                    imageOne,
                                                                                                                                                    imageTwo,
                                                                                                                                                    imageThree,
                                                                                                                                                    imageFour,
                                                                                                                                                    imageFive,
                                                                                                                                                    abBackground,
                                                                                                                                                    layoutOne,
                                                                                                                                                    layoutTwo,
                                                                                                                                                    layoutThree,
                                                                                                                                                    layoutFour,
                                                                                                                                                    textOne,
                                                                                                                                                    textTwo,
                                                                                                                                                    textThree,
                                                                                                                                                    textFour,
                                                                                                                                                    textFive,
                                                                                                                                                    textSix,
                                                                                                                                                    textSeven,
                                                                                                                                                    textEight,
                                                                                                                                                    textNine,
                                                                                                                                                    textTen,
                                                                                                                                                    textEleven,
                                                                                                                                                    textTwelve,
                                                                                                                                                    textThirteen,
                                                                                                                                                    textFourteen,
                                                                                                                                                    updateTime,
                                                                                                                                                    viewOne,
                                                                                                                                                    viewTwo,
                                                                                                                                                    viewThree,
                                                                                                                                                    viewFour,
                                                                                                                                                    viewFive);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Each failed search falls through the closing braces to here with id unchanged;
        // getResourceName converts the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly filled
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
