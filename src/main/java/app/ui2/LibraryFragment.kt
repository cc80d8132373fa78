/*
 * Shows the signed-in user's library as a vertical list. The list is built from the library cached
 * on the host, or fetched from the server when there is none. The view is inflated and bound once
 * and kept in root, and every later call only refreshes it. refreshUi draws the cached items on an
 * IO coroutine through LibraryLoader, then fetches again only when a cellular, Wi-Fi or Ethernet
 * connection is active. fetchLibrary sends a "library" request with the session token, and
 * ResponseCallback receives the reply. Back navigation always returns to the shop screen.
 */
package app.ui2

import android.net.ConnectivityManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.LibraryBinding
import app.network.ApiRequest
import app.request.JsonRequestBuilder
import ir.calmenix.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class LibraryFragment : BaseFragment() {
    lateinit var binding: LibraryBinding

    override fun handleBack() {
        val host = this.appHost
        val shopFragment = host.getActivity().getScreens().shopFragment as ShopFragment
        host.getActivity().openFragment(shopFragment)
    }

    override fun refreshUi() {
        if (this.root != null) {
            val host = this.appHost
            host.getActivity().updateToolbar()
            host.getActivity().getNavigation().select(0)
            // The progress bar is hidden first so that drawing from the cache shows no spinner;
            // fetchLibrary makes it visible again whenever a request goes out.
            this.binding.progressBar.setVisibility(View.GONE)

            if (host.libraryItems == null) {
                fetchLibrary()
            } else {
                // The cached list is drawn in the background while the connectivity check below
                // runs on the calling thread.
                CoroutineScope(Dispatchers.IO).launch(block = LibraryLoader(this))

                // Reload from the server only when a network transport is available
                val cm = this.E().getSystemService("connectivity") as ConnectivityManager
                // getActiveNetwork and getNetworkCapabilities exist only from API 23, so older
                // devices check the NetworkInfo type instead.
                if (Build.VERSION.SDK_INT >= 23) {
                    // With no active network or no capabilities, the method returns and leaves the
                    // cached list on screen without a refresh.
                    val network = cm.getActiveNetwork() ?: return
                    val nc = cm.getNetworkCapabilities(network) ?: return
                    // The transport values are the platform's cellular (0), Wi-Fi (1) and Ethernet
                    // (3); a network with none of them skips the refresh.
                    if (!nc.hasTransport(1) &&
                        !nc.hasTransport(0) &&
                        !nc.hasTransport(3)
                    ) return
                } else {
                    val info = cm.getActiveNetworkInfo() ?: return
                    // The types are mobile (0), Wi-Fi (1) and Ethernet (9).
                    if (info.getType() != 0 &&
                        info.getType() != 1 &&
                        info.getType() != 9
                    ) return
                }

                fetchLibrary()
            }
        }
    }

    fun fetchLibrary() {
        this.binding.progressBar.setVisibility(View.VISIBLE)

        // The token must be set, or this throws before any request is built.
        val token = this.appHost.token!!
        val builder = JsonRequestBuilder(2)
        val json = builder.body as JSONObject
        json.put("function", "library")
        json.put("token", token)
        val payload = builder
        val apiReq = ApiRequest()
        apiReq.payload = payload
        apiReq.firstCallback = ResponseCallback(this, apiReq, 3)
        apiReq.sendPayload()
    }

    override fun u(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View? {
        // A non-null root means the view was already built, so only refreshUi runs.
        return if (this.root == null) {
            val view = i().inflate(R.layout.library, null as ViewGroup?, false)

            var progressBar = androidx.fragment.app.u_2.t(view, R.id.progress_bar) as ProgressBar?
            if (progressBar == null) {
                // A layout without the progress bar or the recycler view fails at once, and the
                // message names the missing ID resource.
                throw NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.progress_bar)
                )
            } else {
                val recyclerView = androidx.fragment.app.u_2.t(view, R.id.recycler_view) as RecyclerView?
                if (recyclerView == null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + view.getResources().getResourceName(R.id.recycler_view)
                    )
                } else {
                    this.binding = LibraryBinding(view as FrameLayout, progressBar, recyclerView)
                    this.root = this.binding.root
                    val layoutManager = LinearLayoutManager(this.E())
                    this.binding.recyclerView.setLayoutManager(layoutManager)
                    // refreshUi reads binding and returns early while root is null, so both must
                    // be assigned before this call.
                    this.refreshUi()
                    this.root
                }
            }
        } else {
            this.refreshUi()
            this.root
        }
    }
}
