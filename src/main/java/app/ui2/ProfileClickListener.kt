/*
 * One click listener serves several profile buttons, and action selects what a click does. Actions
 * 0 to 2 store the target user's ID and a title in shared static fields on AppUtils. They then
 * open the user's song list, the followers list or the following list. Action 3 is a two-step
 * toggle: the first click makes the about text editable, and the next one saves it with an
 * "editUser" request whose reply goes to FollowToggleTask. Action 4 opens the credit screen, and
 * any other value opens withdrawals.
 */
package app.ui2

import android.view.View
import android.view.inputmethod.InputMethodManager
import app.core.AppUtils
import app.ui2.FollowToggleTask as ProfileRefreshListener
import app.network.ApiRequest
import app.request.JsonRequestBuilder
import app.resources.AppStrings
import app.resources.TextKey
import ir.calmenix.app.views.CEditText
import org.json.JSONObject

class ProfileClickListener(
    private val fragment: ProfileFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val fragment = this.fragment
        when (this.action) {
            0 -> {
                val mode = fragment.mode
                val lHost = fragment.appHost
                // The list targets the signed-in user on their own profile and the viewed user
                // otherwise. Any other mode leaves pendingCount as the previous click set it.
                if (mode == UserScope.Mine) {
                    AppUtils.pendingCount = lHost.user!!.id
                    AppUtils.nowPlayingTitle = lHost.user!!.name
                } else if (mode == UserScope.Others) {
                    AppUtils.pendingCount = fragment.otherUser!!.id
                    AppUtils.nowPlayingTitle = fragment.otherUser!!.name
                }
                // Each click replaces pendingItems with a new empty list.
                AppUtils.pendingItems = ArrayList<Any>()
                val listFragment = SongListFragment()
                listFragment.listType = ListType.User
                lHost.getActivity().openFragment(listFragment)
            }
            1 -> {
                val mode = fragment.mode
                val lHost = fragment.appHost
                if (mode == UserScope.Mine) {
                    AppUtils.pendingCount = lHost.user!!.id
                } else if (mode == UserScope.Others) {
                    AppUtils.pendingCount = fragment.otherUser!!.id
                }
                // Unlike the song list, the follow lists take a localised fixed title instead of
                // the user's name.
                AppUtils.nowPlayingTitle = AppStrings.getString(TextKey.Followers)
                val followFragment = FollowListFragment()
                followFragment.mode = FollowStatus.Follower
                lHost.getActivity().openFragment(followFragment)
            }
            2 -> {
                val mode = fragment.mode
                val lHost2 = fragment.appHost
                if (mode == UserScope.Mine) {
                    AppUtils.pendingCount = lHost2.user!!.id
                } else if (mode == UserScope.Others) {
                    AppUtils.pendingCount = fragment.otherUser!!.id
                }
                AppUtils.nowPlayingTitle = AppStrings.getString(TextKey.Following)
                val followFragment2 = FollowListFragment()
                followFragment2.mode = FollowStatus.Following
                lHost2.getActivity().openFragment(followFragment2)
            }
            3 -> {
                // The first click opens the about text for editing, the next one saves a changed text
                if (!fragment.isOverlayShown) {
                    val currentMode: UserScope? = fragment.mode
                    val others2: UserScope = UserScope.Others
                    // Only a profile viewed as Others is read-only; a null mode still allows
                    // editing.
                    if (currentMode != others2) {
                        // isLoading serves as the edit-mode flag here. When false, this is the
                        // first click, which enters editing; when true, the click is a save.
                        if (!fragment.isLoading) {
                            fragment.isLoading = true
                            fragment.binding.aboutInput.setEnabled(true)
                            fragment.binding.editButton.setVisibility(View.GONE)
                            fragment.binding.saveButton.setVisibility(View.VISIBLE)
                            fragment.binding.aboutInput.requestFocus()
                            val context = fragment.E()
                            val aboutInput: CEditText = fragment.binding.aboutInput
                            // "input_method" is the platform's input method service name, and
                            // showing the soft keyboard puts the cursor in the now-enabled field.
                            val inputMethodManager = context.getSystemService("input_method") as InputMethodManager
                            inputMethodManager.showSoftInput(aboutInput, 0)
                        } else {
                            fragment.showLoading()
                            val lHost3 = fragment.appHost
                            val user = lHost3.user!!
                            // If the text matches the stored about text, no request is sent and
                            // the field stays editable.
                            if (user.about != fragment.binding.aboutInput.getText()!!.toString()) {
                                val currentText = fragment.binding.aboutInput.getText()!!.toString()
                                // Text of 300 or more characters is rejected, while 299 passes.
                                // The message string is used only to decide the branch and is
                                // never displayed.
                                val error: String? = if (currentText.length >= 300) AppStrings.getString(TextKey.InvalidAbout) else null
                                if (error != null) {
                                    // Rejected text is replaced by the stored about text, with no
                                    // request sent.
                                    fragment.binding.aboutInput.setText(lHost3.user!!.about)
                                } else {
                                    fragment.showOverlay()
                                    val token2 = lHost3.token!!
                                    val name2 = lHost3.user!!.name!!
                                    val newAbout = fragment.binding.aboutInput.getText()!!.toString()
                                    val builder2 = JsonRequestBuilder(2)
                                    val json2 = builder2.body as JSONObject
                                    json2.put("function", "editUser")
                                    json2.put("token", token2)
                                    // The current name is sent back unchanged together with the
                                    // new about text; a null name throws here.
                                    json2.put("name", name2)
                                    json2.put("about", newAbout)
                                    val apiReq2 = ApiRequest()
                                    apiReq2.payload = builder2
                                    // ProfileRefreshListener is an import alias for
                                    // FollowToggleTask, which receives the reply with action 0.
                                    apiReq2.firstCallback = ProfileRefreshListener(fragment, 0)
                                    apiReq2.sendPayload()
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                val credit = fragment.appHost.getActivity().getScreens().creditFragment as CreditFragment
                fragment.appHost.getActivity().openFragment(credit)
            }
            else -> {
                val withdrawals = fragment.appHost.getActivity().getScreens().withdrawsFragment as WithdrawsFragment
                fragment.appHost.getActivity().openFragment(withdrawals)
            }
        }
    }
}
