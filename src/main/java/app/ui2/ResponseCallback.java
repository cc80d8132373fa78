/*
 * Finishes a network request by turning its ApiRequestSender result into UI and stored-state
 * changes on the object held in target. handle reads the result's userId as the response text and
 * statusCode as the server's code, branches on type, and in most branches first clears the
 * target's loading indicator before parsing or showing anything. Parsed data is written either
 * onto the fragment or onto its SettingsStore, where each changed field is then named to
 * setSetting, and some branches navigate through the host activity. Every branch returns the same
 * Unit value, and any throwable leaves handle through rethrow with its original type.
 */
package app.ui2;

import android.view.View;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import ir.calmenix.app.fragments.HomeFragment$fetchShopItems$1$1;
import ir.calmenix.app.fragments.LibraryFragment$fetchLibraryItems$1$1;
import ir.calmenix.app.fragments.SongDetailFragment$fetchCompleteSong$1$1;
import ir.calmenix.app.fragments.WithdrawListFragment$loadMore$1$1;
import ir.calmenix.app.models.Configs;
import ir.calmenix.app.models.MSong;
import ir.calmenix.app.models.User;
import ir.calmenix.app.models.Withdraw;
import ir.calmenix.app.views.ActionButton;
import ir.calmenix.app.views.CTextView;
import ir.calmenix.app.views.Loader;

import java.util.ArrayList;

import org.json.JSONObject;

import app.music.SongHelper;
import app.databinding.LibraryBinding;
import databinding.SettingsBinding;
import app.checks.Checks;
import app.core.SettingsStore;
import app.core.PopupController;
import app.coroutines.CoroutineLauncher;
import app.coroutines.DispatcherHolder;
import app.dispatch.IoContext;
import app.dispatch.TaskDispatcher;
import app.editor.popup.ConfirmPopup;
import app.functions.Callback;
import app.lang.UnitValue;
import app.binding.WithdrawsBinding;
import app.network.ApiRequestSender;
import app.resources.AppLanguage;
import app.resources.AppStrings;
import app.resources.TextKey;
import app.ui.holder.MultiTypeAdapter;
import app.ui.holder.Transaction;

/**
 * Handles one API response. The type field chooses how target is cast and used: 0 CreditFragment,
 * 1 ForgotPasswordFragment, 2 HomeFragment, 3 LibraryFragment, 4 ResetPasswordFragment, 5
 * RegisterFragment, 6 SongDetailFragment, 7 SplashFragment, 8 VerifyFragment, 9 WithdrawsFragment,
 * and any other value ConfirmPopup. A target of the wrong class fails with ClassCastException.
 */
public final class ResponseCallback implements Callback {
   /**
    * Picks the branch in handle and with it the class target is cast to, so type and target must
    * be paired by whoever builds the callback.
    */
   public final int type;
   public final Object target;
   /**
    * Its userId is read as the body text and its statusCode as the server code, which may be null.
    */
   public final ApiRequestSender response;

   public ResponseCallback(Object target, ApiRequestSender response, int type) {
      this.type = type;
      this.target = target;
      this.response = response;
   }

   @Override
   public final Object handle() {
      // One try wraps every branch so the catch can pass on JSONException and
      // NameNotFoundException, which handle does not declare.
      try {
         kotlin.Unit result = UnitValue.INSTANCE;
         ApiRequestSender response = this.response;
         Object target = this.target;
         switch (this.type) {
         case 0: {
            CreditFragment fragment = (CreditFragment) target;
            fragment.hideLoading();
            // The response body is opened as a URI with ACTION_VIEW after hideLoading runs. If
            // no app handles it, startActivity throws and the exception leaves handle.
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(response.userId));
            fragment.startActivity(intent);
            return result;
         }
         case 1: {
            ForgotPasswordFragment fragment = (ForgotPasswordFragment) target;
            SongHelper views = fragment.views;
            // A null views field is reported through throwUninitialized; throw null stops the
            // method if that call ever returns.
            if (views == null) {
               Checks.throwUninitialized("b");
               throw null;
            }
            ((ActionButton) views.button).setLoading(false);
            // Only code 104 gets a message: errorText is made visible and given the UserNotExists
            // text. Any other code, or a null one, only ends the button's loading state.
            Integer statusCode = response.statusCode;
            if (statusCode != null && statusCode.intValue() == 104) {
               Typeface typeface = AppStrings.poppinsRegular;
               String message = AppStrings.getString(TextKey.UserNotExists);
               views = fragment.views;
               if (views == null) {
                  Checks.throwUninitialized("b");
                  throw null;
               }
               ((CTextView) views.errorText).setVisibility(View.VISIBLE);
               views = fragment.views;
               if (views == null) {
                  Checks.throwUninitialized("b");
                  throw null;
               }
               ((CTextView) views.errorText).setText(message);
            }
            return result;
         }
         case 2: {
            ShopFragment fragment = (ShopFragment) target;
            LibraryBinding binding = fragment.b;
            if (binding == null) {
               Checks.throwUninitialized("b");
               throw null;
            }
            // The loader is hidden before parsing, so it stays hidden even when
            // parsing throws.
            binding.progressBar.setVisibility(View.GONE);
            // The body is parsed as a JSON array into a new ArrayList that replaces songs before
            // showShopItems draws; a malformed body makes fromJson throw, so showShopItems is not
            // reached.
            fragment.songs = (ArrayList) new Gson().fromJson(response.userId, new HomeFragment$fetchShopItems$1$1().getType());
            fragment.showShopItems();
            return result;
         }
         case 3: {
            LibraryFragment fragment = (LibraryFragment) target;
            LibraryBinding binding = fragment.binding;
            if (binding == null) {
               Checks.throwUninitialized("b");
               throw null;
            }
            binding.progressBar.setVisibility(View.GONE);
            // The parsed list replaces libraryItems on the shared SettingsStore and is saved by
            // name before LibraryLoader is launched on the IO scope, so the new list is in place
            // when the loader starts.
            ArrayList libraryItems = (ArrayList) new Gson()
                  .fromJson(response.userId, new LibraryFragment$fetchLibraryItems$1$1().getType());
            SettingsStore appHost = fragment.appHost;
            appHost.libraryItems = libraryItems;
            appHost.setSetting("libraryItems");
            TaskDispatcher dispatcher = DispatcherHolder.defaultDispatcher;
            CoroutineLauncher.launch(CoroutineLauncher.scopeOf(IoContext.shared), null, new LibraryLoader(fragment, null), 3);
            return result;
         }
         case 4: {
            ResetPasswordFragment fragment = (ResetPasswordFragment) target;
            WithdrawsBinding binding = fragment.binding;
            if (binding == null) {
               Checks.throwUninitialized("b");
               throw null;
            }
            ((ActionButton) binding.button).setLoading(false);
            Integer statusCode = response.statusCode;
            // Code 103 shows the InvalidCode text through showError; other codes only end the
            // button's loading state.
            if (statusCode != null && statusCode.intValue() == 103) {
               Typeface typeface = AppStrings.poppinsRegular;
               fragment.showError(AppStrings.getString(TextKey.InvalidCode));
            }
            return result;
         }
         case 5: {
            SignUpFragment fragment = (SignUpFragment) target;
            SettingsBinding binding = fragment.binding;
            if (binding == null) {
               Checks.throwUninitialized("b");
               throw null;
            }
            ((ActionButton) binding.signUpButton).setLoading(false);
            Integer statusCode = response.statusCode;
            // The nested tests pick one message by code: 102 gives PhoneAlreadyExists, 109
            // UsernameAlreadyExists, 110 WrongRefCode. For 109 the first test passes because it is
            // not 102 and the second fails, so its else runs. A null code or any other value shows
            // nothing.
            if (statusCode == null || statusCode.intValue() != 102) {
               Integer secondCode = response.statusCode;
               if (secondCode == null || secondCode.intValue() != 109) {
                  Integer thirdCode = response.statusCode;
                  if (thirdCode != null && thirdCode.intValue() == 110) {
                     Typeface typeface = AppStrings.poppinsRegular;
                     fragment.showError(AppStrings.getString(TextKey.WrongRefCode));
                  }
               } else {
                  Typeface typeface = AppStrings.poppinsRegular;
                  fragment.showError(AppStrings.getString(TextKey.UsernameAlreadyExists));
               }
            } else {
               Typeface typeface = AppStrings.poppinsRegular;
               fragment.showError(AppStrings.getString(TextKey.PhoneAlreadyExists));
            }
            return result;
         }
         case 6: {
            SongDetailFragment fragment = (SongDetailFragment) target;
            fragment.showLoadingState();
            // The body is parsed as one MSong and must be non-null; it is stored on the fragment
            // before showContent and bindTagsAndInstruments run.
            Object song = new Gson().fromJson(response.userId, new SongDetailFragment$fetchCompleteSong$1$1().getType());
            Checks.checkExpressionNotNull("fromJson(...)", song);
            fragment.song = (MSong) song;
            fragment.showContent();
            fragment.bindTagsAndInstruments();
            return result;
         }
         case 7: {
            SplashFragment fragment = (SplashFragment) target;
            var binding = fragment.binding;
            if (binding == null) {
               Checks.throwUninitialized("b");
               throw null;
            }
            ((Loader) binding.loader).setVisibility(View.INVISIBLE);
            // The body must be a JSON object with string fields token and configs, the latter
            // holding nested JSON that Gson turns into Configs; a missing key makes getString
            // throw JSONException.
            String body = response.userId;
            Checks.checkNotNull(body);
            JSONObject object = new JSONObject(body);
            SettingsStore appHost = fragment.appHost;
            // crash is cleared and token and configs replaced before each is saved by name; the
            // version checks below read configs back from appHost.
            appHost.crash = null;
            appHost.token = object.getString("token");
            appHost.configs = new Gson().fromJson(object.getString("configs"), Configs.class);
            appHost.setSetting("crash");
            appHost.setSetting("token");
            appHost.setSetting("configs");
            Integer language = appHost.language;
            // Only a language of exactly -1 takes the else branch. Any other value continues, with
            // 0 applying English, 1 Persian, and any other number leaving the AppStrings language
            // as it was.
            if (language == null || language.intValue() != -1) {
               User user = appHost.user;
               AppLanguage english = AppLanguage.English;
               AppLanguage persian = AppLanguage.Persian;
               // Without a stored user the language is applied and sign-up is opened; with one,
               // the installed version is first compared with configs.
               if (user == null) {
                  Typeface typeface = AppStrings.poppinsRegular;
                  Integer selected = appHost.language;
                  Checks.checkNotNull(selected);
                  int languageIndex = selected;
                  if (languageIndex != 0) {
                     if (languageIndex == 1) {
                        AppStrings.setLanguage(persian);
                     }
                  } else {
                     AppStrings.setLanguage(english);
                  }
                  appHost.getActivity().navigateTo((SignUpFragment) appHost.getActivity().fragments().signUpFragment);
               } else {
                  Typeface typeface = AppStrings.poppinsRegular;
                  Integer selected = appHost.language;
                  Checks.checkNotNull(selected);
                  int languageIndex = selected;
                  if (languageIndex != 0) {
                     if (languageIndex == 1) {
                        AppStrings.setLanguage(persian);
                     }
                  } else {
                     AppStrings.setLanguage(english);
                  }
                  // Both calls go through requireContext, so the fragment must still be attached
                  // when this response arrives.
                  PackageManager packageManager = fragment.requireContext().getPackageManager();
                  String packageName = fragment.requireContext().getPackageName();
                  long versionCode;
                  // getLongVersionCode exists from API 28; older releases read the int versionCode
                  // field.
                  if (Build.VERSION.SDK_INT >= 28) {
                     versionCode = packageManager.getPackageInfo(packageName, 0).getLongVersionCode();
                  } else {
                     versionCode = packageManager.getPackageInfo(packageName, 0).versionCode;
                  }
                  Configs configs = appHost.configs;
                  Checks.checkNotNull(configs);
                  long minCode = configs.getVersion().getAndroid().getMinCode();
                  TextKey laterKey = TextKey.Later;
                  TextKey updateKey = TextKey.Update;
                  // Example with installed version 40: minCode 42 gives the mandatory screen
                  // without a continue button; minCode 38 and code 45 give the optional screen
                  // with continue shown; minCode 38 and code 40 give neither, since equal is not
                  // greater, and the shop opens.
                  if (minCode > versionCode) {
                     binding = fragment.binding;
                     if (binding == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                     }
                     ((LinearLayout) binding.loadingLayout).setVisibility(View.GONE);
                     binding = fragment.binding;
                     if (binding == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                     }
                     ((LinearLayout) binding.updateLayout).setVisibility(View.VISIBLE);
                     binding = fragment.binding;
                     if (binding == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                     }
                     ((ActionButton) binding.continueButton).setVisibility(View.GONE);
                     binding = fragment.binding;
                     if (binding == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                     }
                     // The continue button is hidden in this case, yet its label is still set to
                     // the Later text below.
                     String info = AppStrings.getString(TextKey.MandatoryUpdateInfo);
                     binding.messageText.setText(info);
                     binding = fragment.binding;
                     if (binding == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                     }
                     String updateText = AppStrings.getString(updateKey);
                     ((ActionButton) binding.storeButton).setText(updateText);
                     binding = fragment.binding;
                     if (binding == null) {
                        Checks.throwUninitialized("b");
                        throw null;
                     }
                     String laterText = AppStrings.getString(laterKey);
                     ((ActionButton) binding.continueButton).setText(laterText);
                  } else {
                     Configs latestConfigs = appHost.configs;
                     Checks.checkNotNull(latestConfigs);
                     // Reached only when minCode does not exceed the installed version; a higher
                     // code makes the update optional.
                     if (latestConfigs.getVersion().getAndroid().getCode() > versionCode) {
                        binding = fragment.binding;
                        if (binding == null) {
                           Checks.throwUninitialized("b");
                           throw null;
                        }
                        ((LinearLayout) binding.loadingLayout).setVisibility(View.GONE);
                        binding = fragment.binding;
                        if (binding == null) {
                           Checks.throwUninitialized("b");
                           throw null;
                        }
                        ((LinearLayout) binding.updateLayout).setVisibility(View.VISIBLE);
                        binding = fragment.binding;
                        if (binding == null) {
                           Checks.throwUninitialized("b");
                           throw null;
                        }
                        ((ActionButton) binding.continueButton).setVisibility(View.VISIBLE);
                        binding = fragment.binding;
                        if (binding == null) {
                           Checks.throwUninitialized("b");
                           throw null;
                        }
                        String info = AppStrings.getString(TextKey.OptionalUpdateInfo);
                        binding.messageText.setText(info);
                        binding = fragment.binding;
                        if (binding == null) {
                           Checks.throwUninitialized("b");
                           throw null;
                        }
                        String updateText = AppStrings.getString(updateKey);
                        ((ActionButton) binding.storeButton).setText(updateText);
                        binding = fragment.binding;
                        if (binding == null) {
                           Checks.throwUninitialized("b");
                           throw null;
                        }
                        String laterText = AppStrings.getString(laterKey);
                        ((ActionButton) binding.continueButton).setText(laterText);
                     } else {
                        // clearBackStack and showBottomBar run before navigateTo, the same order
                        // the verification branch uses.
                        appHost.getActivity().clearBackStack();
                        appHost.getActivity().showBottomBar();
                        appHost.getActivity().navigateTo((ShopFragment) appHost.getActivity().fragments().shopFragment);
                     }
                  }
               }
            } else {
               // Only a language of -1 gets here: both language labels become visible, and nothing
               // is navigated beyond the settings already saved above.
               binding = fragment.binding;
               if (binding == null) {
                  Checks.throwUninitialized("b");
                  throw null;
               }
               ((TextView) binding.englishText).setVisibility(View.VISIBLE);
               binding = fragment.binding;
               if (binding == null) {
                  Checks.throwUninitialized("b");
                  throw null;
               }
               ((TextView) binding.persianText).setVisibility(View.VISIBLE);
            }
            return result;
         }
         case 8: {
            VerificationFragment fragment = (VerificationFragment) target;
            var binding = fragment.binding;
            if (binding == null) {
               Checks.throwUninitialized("b");
               throw null;
            }
            ((ActionButton) binding.activateButton).setLoading(false);
            // The body is parsed as the User, stored on appHost and saved by name before the back
            // stack is cleared and the shop is opened.
            User user = new Gson().fromJson(response.userId, User.class);
            SettingsStore appHost = fragment.appHost;
            appHost.user = user;
            appHost.setSetting("user");
            appHost.getActivity().clearBackStack();
            appHost.getActivity().showBottomBar();
            appHost.getActivity().navigateTo((ShopFragment) appHost.getActivity().fragments().shopFragment);
            return result;
         }
         case 9: {
            WithdrawsFragment fragment = (WithdrawsFragment) target;
            // loading goes false before any parsing, so it is already false even if fromJson later
            // throws.
            fragment.loading = false;
            var binding = fragment.binding;
            if (binding == null) {
               Checks.throwUninitialized("b");
               throw null;
            }
            ((CTextView) binding.title).setVisibility(View.VISIBLE);
            binding = fragment.binding;
            if (binding == null) {
               Checks.throwUninitialized("b");
               throw null;
            }
            ((Loader) binding.loader).setVisibility(View.GONE);
            fragment.entries = (ArrayList) new Gson()
                  .fromJson(response.userId, new WithdrawListFragment$loadMore$1$1().getType());
            MultiTypeAdapter adapter = fragment.adapter;
            ArrayList items = fragment.items;
            // The adapter is created once over the fragment's items list and attached to the
            // RecyclerView only while it has none, so later responses reuse both.
            if (adapter == null) {
               fragment.adapter = new MultiTypeAdapter(items, 10);
            }
            binding = fragment.binding;
            if (binding == null) {
               Checks.throwUninitialized("b");
               throw null;
            }
            if (((RecyclerView) binding.list).getAdapter() == null) {
               binding = fragment.binding;
               if (binding == null) {
                  Checks.throwUninitialized("b");
                  throw null;
               }
               ((RecyclerView) binding.list).setAdapter(fragment.adapter);
            }
            // Each parsed Withdraw is wrapped in a new Transaction and appended to items, which is
            // not cleared here; with 10 rows present and 5 in the body, items holds 15 before
            // notifyDataSetChanged.
            ArrayList entries = fragment.entries;
            Checks.checkNotNull(entries);
            int size = entries.size();
            int index = 0;
            while (index < size) {
               Object entry = entries.get(index);
               index++;
               Withdraw withdraw = (Withdraw) entry;
               Checks.checkParameterNotNull("withdraw", withdraw);
               Transaction transaction = new Transaction();
               transaction.withdraw = withdraw;
               items.add(transaction);
            }
            var itemAdapter = fragment.adapter;
            Checks.checkNotNull(itemAdapter);
            itemAdapter.notifyDataSetChanged();
            binding = fragment.binding;
            if (binding == null) {
               Checks.throwUninitialized("b");
               throw null;
            }
            ((RecyclerView) binding.list).setVisibility(View.VISIBLE);
            return result;
         }
         default: {
            // The yes button stops loading and the controller gets setVisible(false) before onYes
            // receives the body; when onYes is null the body is ignored.
            ConfirmPopup popup = (ConfirmPopup) target;
            ActionButton abYes = popup.abYes;
            if (abYes == null) {
               Checks.throwUninitialized("abYes");
               throw null;
            }
            abYes.setLoading(false);
            ((PopupController) popup.controller).setVisible(false);
            O1.l_2 onYes = (O1.l_2) popup.onYes;
            if (onYes != null) {
               String body = response.userId;
               Checks.checkNotNull(body);
               onYes.invoke(body);
            }
            return result;
         }
         }
      } catch (Throwable thrown) {
         // rethrow never returns, so this throw is never itself executed; the caught throwable
         // reaches the caller with its original type.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions (JSON parsing, package lookup) without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at run time, so any Throwable is thrown as is,
      // without wrapping.
      throw (T) thrown;
   }
}
