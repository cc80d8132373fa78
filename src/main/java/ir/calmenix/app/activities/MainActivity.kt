/*
 * Hosts every screen of the app in one activity. onCreate loads saved settings into the shared
 * SettingsStore, builds one instance of each screen in the ButtonClickListener holder, opens the
 * Room database and shows the splash screen. Navigation goes through showFragment, which records
 * the screen in the holder's history, calls onLeave on the outgoing screen and replaces the
 * container frame's content as a back-stack entry. The bottom bar is shown or hidden by moving its
 * bottom margin, and updateContainerMargin then moves the container to match. The lateinit members
 * are set in onCreate, so the accessors below work only after it has run.
 */
package ir.calmenix.app.activities

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.room.Room
import app.compat.ColorResolver
import core.ButtonClickListener
import app.core.SettingsStore
import app.data.db.DatabaseHolder
import app.ui.InsetsColorListener
import app.ui2.AboutFragment
import app.ui2.BaseFragment
import app.ui2.CreditFragment
import app.ui2.LibraryFragment
import app.ui2.SplashFragment
import app.ui2.SignInFragment
import app.ui2.NoteEditorFragment
import app.ui2.PlayerFragment
import app.ui2.PrivacyPolicyFragment
import app.ui2.ResetPasswordFragment
import app.ui2.ForgotPasswordFragment
import app.ui2.SearchFragment
import app.ui2.SettingsFragment
import app.ui2.ShopFragment
import app.ui2.SignUpFragment
import app.ui2.TermsFragment
import app.ui2.WithdrawFragment
import app.ui2.WithdrawsFragment
import ir.calmenix.app.views.BottomBar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ir.calmenix.app.models.Configs
import ir.calmenix.app.models.Crash
import ir.calmenix.app.models.LibraryItem
import ir.calmenix.app.models.User
import ir.calmenix.app.room.AppDatabase
import java.util.ArrayList

class MainActivity : AppCompatActivity() {

    /**
     * Process-wide settings object. onCreate stores this activity in it and fills it from the
     * Settings preferences.
     */
    @JvmField
    val appState: SettingsStore = SettingsStore.instance

    lateinit var fragmentManager: FragmentManager

    /**
     * Screen most recently passed to showFragment. It receives onLeave when replaced and every
     * back press, and clearBackStack does not reset it.
     */
    @JvmField
    var currentFragment: BaseFragment? = null

    /** The frame the screens live in (its layout direction follows the language) and the popup frame. */
    lateinit var flMain: FrameLayout
    lateinit var flPopup: FrameLayout

    /** Screen width in pixels, read once in onCreate. */
    @JvmField
    var screenWidth: Int = 0

    private lateinit var flHeader: FrameLayout

    private lateinit var flContainer: FrameLayout

    private lateinit var flOverlay: FrameLayout

    private lateinit var bottomBar: BottomBar

    /**
     * Holds the history list, the current screen and one reusable instance per screen. It is
     * created in onCreate, so reading it or any alias below earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fm: ButtonClickListener

    fun getBottomBar(): BottomBar = bottomBar

    /**
     * These aliases all return the same object, fm or bottomBar, under other names.
     */
    fun getFragmentStack(): ButtonClickListener = fm
    fun getScreens(): ButtonClickListener = fm
    fun getFragments(): ButtonClickListener = fm
    fun fragments(): ButtonClickListener = fm
    fun getNavigator(): ButtonClickListener = fm
    fun getNavigation(): BottomBar = bottomBar
    fun getTabBar(): BottomBar = bottomBar
    fun getDrawer(): BottomBar = bottomBar
    fun settings(): BottomBar = bottomBar
    fun state(): ButtonClickListener = fm

    fun showNavigation() = showBottomBar()
    fun hideNavigation() = hideBottomBar()
    fun updateHeader() = showBottomBar()
    fun updateToolbar() = showBottomBar()
    fun prepareActivity() = hideBottomBar()

    /**
     * Each alias goes through showFragment, so each adds both a history entry and a back-stack
     * entry.
     */
    fun openFragment(fragment: BaseFragment) = showFragment(fragment)
    fun navigateTo(fragment: BaseFragment) = showFragment(fragment)
    fun navigate(fragment: BaseFragment) = showFragment(fragment)
    fun showScreen(fragment: BaseFragment) = showFragment(fragment)

    /** Forgets every screen shown so far; the next showFragment starts a new history. */
    fun clearBackStack() {
        // Clearing the holder's list and current screen keeps its history in step with the
        // fragment back stack emptied next.
        fm.history.clear()
        fm.current = null
        // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, and the immediate variant
        // finishes before the method returns.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /** Full screen for the note editor: system bars and the bottom bar hidden. */
    @Suppress("DEPRECATION")
    fun hideSystemUi() {
        // With sticky immersive mode a swipe reveals the bars briefly, then they hide again by
        // themselves.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        hideBottomBar()
    }

    @Suppress("DEPRECATION")
    fun showSystemUi() {
        // Only the system bars are restored here; the bottom bar hidden by hideSystemUi stays
        // hidden until showBottomBar is called.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
    }

    fun hideBottomBar() {
        val layoutParams = bottomBar.getLayoutParams() as LinearLayout.LayoutParams
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // Unit 1 is dp, so a margin of minus the 50 dp bar height pushes the whole bar below its
        // parent's bottom edge.
        layoutParams.bottomMargin = -TypedValue.applyDimension(1, 50f, displayMetrics).toInt()
        bottomBar.setLayoutParams(layoutParams)
        updateContainerMargin()
    }

    /**
     * At density 2.0 the bar is 100 px tall. A shown bar (margin 0) gives the container a bottom
     * margin of 100, and a hidden bar (margin -100) gives 0. This must follow every change to the
     * bar's margin, or the container overlaps the bar or leaves an empty strip.
     */
    fun updateContainerMargin() {
        // Keeps the container clear of the visible part of the bottom bar
        val layoutParams = bottomBar.getLayoutParams() as LinearLayout.LayoutParams
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        val bottomBarHeightPx = TypedValue.applyDimension(1, 50f, displayMetrics).toInt() + layoutParams.bottomMargin
        val containerParams = flContainer.getLayoutParams() as FrameLayout.LayoutParams
        containerParams.bottomMargin = bottomBarHeightPx
        flContainer.setLayoutParams(containerParams)
    }

    fun showBottomBar() {
        val layoutParams = bottomBar.getLayoutParams() as LinearLayout.LayoutParams
        val displayMetrics: DisplayMetrics = resources.displayMetrics
        layoutParams.bottomMargin = TypedValue.applyDimension(1, 0f, displayMetrics).toInt()
        bottomBar.setLayoutParams(layoutParams)
        updateContainerMargin()
    }

    fun showFragment(fragment: BaseFragment) {
        // History grows on every call, even when the same instance is shown again; nothing here
        // removes entries.
        fm.history.add(fragment)
        // Runs before currentFragment is reassigned, while it still points at the outgoing screen.
        // On the first call nothing is shown yet, so it is skipped.
        currentFragment?.onLeave()
        currentFragment = fragment
        fm.current = fragment
        val transaction = fragmentManager.beginTransaction()
        // onCreate resolves this same id to flContainer, so the new screen replaces whatever that
        // frame holds.
        transaction.replace(2131230955, fragment, null as String?)
        if (!transaction.isAddToBackStackAllowed) {
            throw IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.")
        } else {
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /**
     * The current screen decides what back does; the activity never pops the stack itself. This
     * relies on onCreate having shown the splash screen.
     */
    override fun onBackPressed() {
        currentFragment!!.handleBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(2131427357)
        val c = ColorResolver.getColor(this, 2131034162)
        // From API 35 the colour goes to an insets listener on the decor view. Older versions set
        // both system bar colours directly.
        if (android.os.Build.VERSION.SDK_INT >= 35) {
            window.decorView.setOnApplyWindowInsetsListener(InsetsColorListener(c))
        } else {
            @Suppress("DEPRECATION")
            window.statusBarColor = c
            @Suppress("DEPRECATION")
            window.navigationBarColor = c
        }

        // Set first because the preferences below are read through appState.activity.
        appState.activity = this
        val gson = Gson()
        val sharedPreferences = appState.activity.getSharedPreferences("Settings", Context.MODE_PRIVATE)
        // When a key was never saved, these defaults apply: token "missing", language -1, both
        // flags false and scale 1.0.
        appState.token = sharedPreferences.getString("token", "missing")
        appState.language = sharedPreferences.getInt("language", -1)
        appState.acceptTerms = sharedPreferences.getBoolean("acceptTerms", false)
        appState.tutorialShown = sharedPreferences.getBoolean("tutorialShown", false)
        appState.scale = sharedPreferences.getFloat("scale", 1.0f)
        // Each JSON value is parsed in its own try block. One unreadable value is only logged and
        // leaves that single field unchanged, while the rest still load.
        try {
            appState.configs = gson.fromJson(sharedPreferences.getString("configs", "missing"), Configs::class.java)
        } catch (e: Exception) {
            Log.e("NuveloTag", "Data error (configs): " + e.message)
        }
        try {
            appState.user = gson.fromJson(sharedPreferences.getString("user", "missing"), User::class.java)
        } catch (e: Exception) {
            Log.e("NuveloTag", "Data error (user): " + e.message)
        }
        try {
            // The TypeToken keeps LibraryItem as the element type at runtime, so Gson builds a
            // list of that type.
            appState.libraryItems = gson.fromJson<ArrayList<LibraryItem>>(
                sharedPreferences.getString("libraryItems", "missing"),
                object : TypeToken<ArrayList<LibraryItem>>() {}.type
            )
        } catch (e: Exception) {
            Log.e("NuveloTag", "Data error (libraryItems): " + e.message)
        }
        try {
            appState.crash = gson.fromJson(sharedPreferences.getString("crash", "missing"), Crash::class.java)
        } catch (e: Exception) {
            Log.e("NuveloTag", "Data error (crash): " + e.message)
        }

        fragmentManager = getSupportFragmentManager()
        flHeader = findViewById<View>(2131230962) as FrameLayout
        flContainer = findViewById<View>(2131230955) as FrameLayout
        flOverlay = findViewById<View>(2131230966) as FrameLayout
        bottomBar = findViewById<View>(2131231467) as BottomBar
        // flMain and flPopup are public names for the container and overlay frames.
        flMain = flContainer
        flPopup = flOverlay
        screenWidth = resources.displayMetrics.widthPixels
        // A fresh holder and fresh screen instances are built on each onCreate. After that,
        // showing a screen again reuses its instance.
        fm = ButtonClickListener()
        fm.history = ArrayList()
        fm.aboutFragment = AboutFragment()
        fm.creditFragment = CreditFragment()
        fm.noteEditorFragment = NoteEditorFragment()
        fm.forgotPasswordFragment = ForgotPasswordFragment()
        fm.shopFragment = ShopFragment()
        fm.libraryFragment = LibraryFragment()
        fm.signInFragment = SignInFragment()
        fm.playerFragment = PlayerFragment()
        fm.privacyPolicyFragment = PrivacyPolicyFragment()
        fm.resetPasswordFragment = ResetPasswordFragment()
        fm.searchFragment = SearchFragment()
        fm.settingsFragment = SettingsFragment()
        fm.signUpFragment = SignUpFragment()
        fm.splashFragment = SplashFragment()
        fm.termsFragment = TermsFragment()
        fm.withdrawFragment = WithdrawFragment()
        fm.withdrawsFragment = WithdrawsFragment()

        // Stored in a static holder so code outside the activity can reach it. MIGRATION_1_2 lets
        // Room upgrade an existing version 1 database.
        DatabaseHolder.database = Room.databaseBuilder(
            applicationContext,
            AppDatabase::class.java,
            "calmenix"
        )
            .addMigrations(DatabaseHolder.MIGRATION_1_2)
            .build()

        // The splash screen is shown last, so currentFragment is set before any back press reaches
        // onBackPressed.
        showFragment(getFragmentStack().splashFragment)
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }
}
