/*
 * Screen that scans for debris files, plays a Lottie cleaning animation and then hands off to the
 * shared clean page. onCreate binds the views, starts a FileScanner whose results arrive through
 * DebrisScanCallback, registers the animation listeners and requests three ad placements keyed by
 * status codes. Separate callback classes receive this activity and reach its fields through the
 * static accessors at the end. A back press opens a retain dialog instead of closing the screen.
 * openCleanPage finishes the activity after starting the next page.
 */
package com.daldedex.spacefile.empty;

import app.cleaner.R;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;

import java.util.ArrayList;
import java.util.Random;

import app.cleaner.AdConfig;
import app.cleaner.AdManager;
import app.cleaner.AdRequester;
import app.cleaner.AppContext2;
import app.cleaner.AppContextProvider;
import app.cleaner.ActivityNavigator;
import app.cleaner.AdWrapperFactory;
import app.cleaner.BaseTrackActivity;
import app.cleaner.WrapperAdManager;
import app.cleaner.DialogManager;
import app.cleaner.CommonRetainDialog;
import app.cleaner.StatusCodes;
import app.cleaner.DebrisCleaner;
import app.cleaner.BackPressClickListener;
import app.cleaner.DebrisScanCallback;
import app.cleaner.CleanProgressListener;
import app.cleaner.DebrisNoopCallback;
import app.cleaner.CleanAnimationListener;
import app.cleaner.DebrisDialogCallback;
import app.cleaner.FileScanner;
import app.cleaner.FileItem;

@Route(path = "/space_file/debris")
public class SpaceDebrisActivity extends BaseTrackActivity {
    /**
     * Found debris entries. The field is set to null in onDestroy, so getDebrisEntries returns
     * null once the activity is destroyed.
     */
    public ArrayList<FileItem> debrisEntries = new ArrayList<>();
    public LottieAnimationView lottieView;
    public FileScanner fileScanner;
    public int debrisCount;
    public Random random = new Random();
    public AppCompatTextView debrisSizeText;
    public TextView titleView;
    public AppCompatTextView pathText;
    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread, where the
     * views may be touched.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_space_debris_file);

        this.lottieView = (LottieAnimationView) findViewById(R.id.lottie_anim_view);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.pathText = (AppCompatTextView) findViewById(R.id.path_id_text);
        this.debrisSizeText = (AppCompatTextView) findViewById(R.id.debris_size_txt);

        View backView = findViewById(R.id.title_layout);
        backView.setOnClickListener(new BackPressClickListener(this));

        // The scan starts before the title and animation listeners are set up; its callback holds
        // this activity.
        fileScanner = new FileScanner(new DebrisScanCallback(this));
        fileScanner.startScan();

        titleView.setText(R.string.space_debris_title);
        // Progress updates, load failure and animation end are each handled by a separate class
        // that gets this activity.
        lottieView.addAnimatorUpdateListener(new CleanProgressListener(this));
        lottieView.setFailureListener(new DebrisNoopCallback(this));
        lottieView.addAnimatorListener(new CleanAnimationListener(this));
        // The animation is started by the scan callback once the debris is known, after its
        // listeners are registered, so no progress or end event is missed.
        lottieView.loop(false);


        // Three ad placements are requested here, each keyed by a code derived from a module
        // number and this page's open type.
        navigateToDebrisRoute();
        navigateToCleanRoute();
        navigateToCommonClean();


    }

    public final void navigateToCleanRoute() {
        // Looks up an ad config for the pop code. Nothing loads if there is no config or the
        // factory returns no requester.
        String code = StatusCodes.getPopCodeForMode(45, this.getOpenType());
        AdConfig rule = AdManager.getProvider(code).getConfig(code);
        if (rule != null) {
            AdRequester loader = AdWrapperFactory.createRequester(code, rule);
            if (loader != null) {
                loader.load(code, this, null);
            }
        }


    }

    public final void navigateToCommonClean() {
        String code = StatusCodes.getPopCodeForMode(11, this.getOpenType());
        // Unlike the other two loaders, this goes through WrapperAdManager with no config check of
        // its own.
        WrapperAdManager manager = WrapperAdManager.getInstance(AppContext2.getContext());
        manager.loadAd(code, this, null);
    }

    public final void navigateToDebrisRoute() {
        // Same lookup as navigateToCleanRoute, but with the plain code for module 11 instead of a
        // pop code.
        String code = StatusCodes.getCodeForMode(11, this.getOpenType());
        AdConfig rule = AdManager.getProvider(code).getConfig(code);
        if (rule != null) {
            AdRequester loader = AdWrapperFactory.createRequester(code, rule);
            if (loader != null) {
                loader.load(code, this, null);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing before dropping the reference empties the list object itself, so any other
        // holder of the same reference also sees it empty.
        debrisEntries.clear();
        debrisEntries = null;
        // Clears the scanner's listener field, so the scanner no longer reaches this activity
        // through it.
        this.fileScanner.listener = null;
    }

    /**
     * Opens the shared clean page with module type 11, open type 0 and source tags for tracking.
     * The given title and summary are passed through, while the nav title is always the debris
     * title whatever the arguments.
     */
    public final void openCleanPage(String title, String str) {
        Bundle bundle = new Bundle();
        bundle.putString("common_clean_arg_nav_title", getString(R.string.space_debris_title));
        bundle.putString("common_clean_arg_title", title);
        bundle.putString("common_clean_arg_summary", str);
        bundle.putInt("key_module_type", 11);
        bundle.putInt("args_open_type_i", 0);

        Context context = AppContextProvider.getContext();
        BaseTrackActivity.putSourceExtras(bundle, "space_debris_clean_page", "main_clean_item");
        ActivityNavigator.startActivity(context, bundle, "/common/clean");
        // Finishing removes this screen, so going back from the clean page does not return to the
        // debris scan.
        finish();
    }

    @Override
    public String getPageName() {
        return "space_debris_file";
    }

    public void setEntries(ArrayList<FileItem> entryList) {
        // Hands the list to DebrisCleaner. The completion callback has an empty body, so nothing
        // here reacts when cleaning ends.
        DebrisCleaner.cleanDebris(entryList,()->{
            
        });
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the screen directly; whether to leave is up to
        // DebrisDialogCallback.
        showStopDialog();
    }

    public final void showStopDialog() {
        // The dialog asks whether to continue optimizing and offers a continue button and a later
        // button. Its callback receives both this activity and the dialog.
        CommonRetainDialog dialog =
                new CommonRetainDialog(this, "正在优化碎片清理问题，是否继续？", "继续优化", "下次再来");
        dialog.setListener(new DebrisDialogCallback(this, dialog));
        DialogManager.show(dialog);
    }

    /**
     * Static accessors let the separate callback classes read and write this activity's fields.
     */
    public static ArrayList getDebrisEntries(SpaceDebrisActivity spaceDebrisActivity) {
        return spaceDebrisActivity.debrisEntries;
    }

    public static void openCleanPage(SpaceDebrisActivity cleanActivity, String str, String str2) {
        cleanActivity.openCleanPage(str, str2);
    }

    public static LottieAnimationView getLottieView(SpaceDebrisActivity spaceDebrisActivity) {
        return spaceDebrisActivity.lottieView;
    }

    public static AppCompatTextView getPathText(SpaceDebrisActivity cleanActivity) {
        return cleanActivity.pathText;
    }

    public static int getDebrisCount(SpaceDebrisActivity spaceDebrisActivity) {
        return spaceDebrisActivity.debrisCount;
    }

    /**
     * Returns the value just stored, so the caller can use the assignment as an expression.
     */
    public static int setDebrisCount(SpaceDebrisActivity activity, int debrisCount) {
        activity.debrisCount = debrisCount;
        return debrisCount;
    }

    public static Random getRandom(SpaceDebrisActivity spaceDebrisActivity) {
        return spaceDebrisActivity.random;
    }

    public static AppCompatTextView getDebrisSizeText(SpaceDebrisActivity spaceDebrisActivity) {
        return spaceDebrisActivity.debrisSizeText;
    }
}
