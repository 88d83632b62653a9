/*
 * Runs one of 29 actions, chosen by an integer kind, on a target object held as Any?, so one
 * function-object class can carry many different callbacks. Side-effect kinds show or hide UI, run
 * a wrapped action, tick an ad presenter or placement, request location permission, or reset and
 * reschedule WorkManager jobs, and return Unit. Inflation kinds inflate a layout through the
 * target's layoutInflater, look up each required child in a fixed order, and return a view-binding
 * object built from the views found. Serialization kinds build or compute descriptors and return
 * them. The only state is the target and kind passed to the constructor, so invoking an instance
 * again repeats the same action on the same target.
 */
package ad.display

import android.app.Activity
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.os.Build
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hjmobigps.location.R
import com.hjq.permissions.XXPermissions
import app.ads5.AdPlacement
import app.ads5.AdPresenter
import app.binding.AnimatedPanelBinding
import app.binding.ListItemBinding
import app.binding.ButtonFormBinding
import app.binding.CheckItemBinding
import app.binding.TutorestorBinding
import app.binding.IconActionBinding
import app.binding.TwoPanelBinding as IntroCardBinding
import app.binding.LabelPairBinding
import app.binding.LottieItemBinding
import binding.OverlayBinding
import app.binding.DefeatLayoutBinding as PromptBinding
import app.binding.RelativeLayoutBinding
import app.binding.ScrollListBinding
import app.binding.SearchFormBinding
import app.binding.PanelStackBinding
import app.binding.WebViewBinding
import builders.BuilderBlock
import descriptors.GeneratedClassDescriptor as BuiltDescriptor
import descriptors.ContextualDescriptor
import descriptors.SerialDescriptor as Descriptor
import app.descriptors.PolymorphicKind as PolymorphicKinds
import descriptors.StructuralKinds
import app.ads.ui.HtmlInfoDialog
import app.ads.ui.MultiLayoutDialog
import app.ads.ui.OnboardingDialog
import app.ui6.LayoutBinding
import jobs.JobCanceller
import jobs.JobSchedulerProvider
import jobs.db
import jobs.resetStatement
import keys.ByteKeys as DecodeKey
import app.location.LoadingOverlay
import app.location.LocationPermissions
import kotlin.reflect.KType
import serializers.PolymorphicTypeSerializer
import serialutil.DescriptorSupport
import serialutil.ObjectTypeSerializer
import slots.SlotLoader
import strings.StringDecoder
import app.views.ViewFinder
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import lormevo.auggruit.flashorit.aversen.assimtio.RolleencActivity
import lormevo.auggruit.flashorit.aversen.assimtio.TunensioActivity
import lormevo.auggruit.flashorit.aversen.coopform.tabars.PermagraphActivity
import lormevo.auggruit.flashorit.aversen.datactio.ExitenActivity
import lormevo.auggruit.flashorit.aversen.figuhel.RudisumActivity
import lormevo.auggruit.flashorit.aversen.mainschiti.receutin.GriexiblActivity
import lormevo.auggruit.flashorit.aversen.minurc.AcceettlActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.LacnitActivity
import lormevo.auggruit.flashorit.aversen.rentevai.quantetai.MultirativActivity

class ActionDispatcher(@JvmField val target: Any?, @JvmField val kind: Int) : () -> Any? {

    /**
     * Gets its result by switching on kind and casting target to the type that branch expects. A
     * mismatched or null target fails at that first cast. Returns Unit for side-effect kinds, a
     * binding for inflation kinds, the target itself for kind 10, and a descriptor or classifier
     * for the serialization kinds. The unchecked-cast suppression covers generic casts such as the
     * JobInfo list in kind 13.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Kinds 0 to 28 have their own branches. Any other value, including negative ones, falls
        // into the final else branch, which expects a MultiLayoutDialog target.
        return when (kind) {
            0 -> {
                // The tag is the dialog class's simple name, so the duplicate check below matches
                // only a fragment registered under that exact string.
                val tag = OnboardingDialog::class.java.simpleName
                val activity = target as FragmentActivity

                // Only show the dialog when nothing is registered under its tag yet
                if (activity.supportFragmentManager.findFragmentByTag(tag) == null) {
                    // The dialog is built from the activity with the extra argument 0. Once shown,
                    // it is stored in AdManager.adConfig, which other code can read. If a fragment
                    // with the tag already exists, nothing is shown and the previous adConfig
                    // value is left unchanged.
                    val dialog = OnboardingDialog(activity, 0)
                    dialog.show()
                    AdManager.adConfig = dialog
                }
                // Kind 0 returns Unit whether or not a dialog was shown, so callers cannot tell
                // the two outcomes apart from the return value.
                Unit
            }

            // Kind 1 delegates to the PendingAction's own invoke and discards whatever it returns.
            1 -> {
                (target as PendingAction).invoke()
                Unit
            }

            // Kind 2 delegates to the QueuedAction the same way and discards its return value.
            2 -> {
                (target as QueuedAction).invoke()
                Unit
            }

            // The value 8 is View.GONE, so the overlay is hidden and takes no space in layout. The
            // binding itself is not changed.
            3 -> {
                (target as OverlayBinding).overlay.visibility = 8
                Unit
            }

            // Kind 4 inflates the layout with no parent and without attaching, so the root gets no
            // layout params from a parent. Each required child is looked up in turn, and the
            // binding is returned only when every lookup succeeds.
            4 -> {
                val view = (target as AcceettlActivity).layoutInflater.inflate(R.layout.arithbiase, null, false)
                // id always holds the view currently being checked. It is set before each lookup,
                // so when the nested checks fall through, the code after them names the first view
                // that was missing.
                var id = R.id.appcompattextview_secondary_808
                // This view and the two checked at 139 and 141 are only required to exist. They
                // are not passed to the binding.
                if ((ViewFinder.find(R.id.appcompattextview_secondary_808, view) as AppCompatTextView?) != null) {
                    id = R.id.contrlusiv
                    val contentFrame = ViewFinder.find(R.id.contrlusiv, view) as FrameLayout?
                    if (contentFrame != null) {
                        id = R.id.deplerenc
                        val adFrame = ViewFinder.find(R.id.deplerenc, view) as FrameLayout?
                        if (adFrame != null) {
                            id = R.id.disilvile
                            val button = ViewFinder.find(R.id.disilvile, view) as AppCompatButton?
                            if (button != null) {
                                id = R.id.eruplat
                                val editText = ViewFinder.find(R.id.eruplat, view) as AppCompatEditText?
                                if (editText != null) {
                                    id = R.id.extrtivat
                                    val animation = ViewFinder.find(R.id.extrtivat, view) as LottieAnimationView?
                                    if (animation != null) {
                                        id = R.id.facaricat
                                        if ((ViewFinder.find(R.id.facaricat, view) as AppCompatTextView?) != null) {
                                            id = R.id.ironratio
                                            if ((ViewFinder.find(R.id.ironratio, view) as AppCompatTextView?) != null) {
                                                id = R.id.undeiou
                                                val bottomFrame = ViewFinder.find(R.id.undeiou, view) as FrameLayout?
                                                if (bottomFrame != null) {
                                                    // The root is cast to ConstraintLayout only here. If
                                                    // the layout's root were another type, this cast
                                                    // would throw instead of reaching the missing-view
                                                    // exception below.
                                                    return ButtonFormBinding(
                                                        view as ConstraintLayout,
                                                        contentFrame,
                                                        adFrame,
                                                        button,
                                                        editText,
                                                        animation,
                                                        bottomFrame
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returns null. For example, if contrlusiv and
                // deplerenc are found but disilvile is not, id holds disilvile and getResourceName
                // returns its full "package:id/name" form.
                val name = view.resources.getResourceName(id)
                // The message is a decoded prefix followed by the resource name. The branch throws
                // NullPointerException, so the caller never receives a partial binding.
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), DecodeKey.VALUE).plus(name))
            }

            // Kind 5 inflates a check-item layout in the same way. It requires 13 children, but
            // only 8 of them plus the root are passed to CheckItemBinding.
            5 -> {
                val view = (target as GriexiblActivity).layoutInflater.inflate(R.layout.demvance, null, false)
                var id = R.id.begrstac
                val container = ViewFinder.find(R.id.begrstac, view) as LinearLayout?
                if (container != null) {
                    id = R.id.casurke
                    val firstText = ViewFinder.find(R.id.casurke, view) as TextView?
                    if (firstText != null) {
                        id = R.id.crocotrunk
                        val secondText = ViewFinder.find(R.id.crocotrunk, view) as TextView?
                        if (secondText != null) {
                            id = R.id.demarde
                            // The ImageView here and the TextViews at 181, 189 and 202 are checked
                            // only for presence.
                            if ((ViewFinder.find(R.id.demarde, view) as ImageView?) != null) {
                                id = R.id.details_textview_tertiary
                                if ((ViewFinder.find(R.id.details_textview_tertiary, view) as TextView?) != null) {
                                    id = R.id.disaig
                                    val firstFrame = ViewFinder.find(R.id.disaig, view) as FrameLayout?
                                    if (firstFrame != null) {
                                        id = R.id.harrralit
                                        val checkBox = ViewFinder.find(R.id.harrralit, view) as AppCompatCheckBox?
                                        if (checkBox != null) {
                                            id = R.id.heartsica
                                            if ((ViewFinder.find(R.id.heartsica, view) as TextView?) != null) {
                                                id = R.id.hosrac
                                                val progressBar = ViewFinder.find(R.id.hosrac, view) as ProgressBar?
                                                if (progressBar != null) {
                                                    id = R.id.innovmen
                                                    // A Guideline is required to exist, like the views
                                                    // around it, even though the binding never receives
                                                    // it.
                                                    if ((ViewFinder.find(R.id.innovmen, view) as Guideline?) != null) {
                                                        id = R.id.list_frame_view
                                                        val secondFrame = ViewFinder.find(R.id.list_frame_view, view) as FrameLayout?
                                                        if (secondFrame != null) {
                                                            id = R.id.revivcolon
                                                            val thirdText = ViewFinder.find(R.id.revivcolon, view) as TextView?
                                                            if (thirdText != null) {
                                                                id = R.id.textview_filled
                                                                if ((ViewFinder.find(R.id.textview_filled, view) as TextView?) != null) {
                                                                    // The arguments follow the lookup order with the
                                                                    // presence-only views skipped, so the constructor's
                                                                    // parameter order must match this sequence.
                                                                    return CheckItemBinding(
                                                                        view as ConstraintLayout,
                                                                        container,
                                                                        firstText,
                                                                        secondText,
                                                                        firstFrame,
                                                                        checkBox,
                                                                        progressBar,
                                                                        secondFrame,
                                                                        thirdText
                                                                    )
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
                // Names the first missing child of the check-item layout, as tracked by id.
                val name = view.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), DecodeKey.VALUE).plus(name))
            }

            6 -> {
                // Kind 6 hides the loading state using three views taken from an existing
                // ListItemBinding, so nothing is inflated here.
                val binding = target as ListItemBinding
                // The footer, actions frame and animation are passed to the shared helper in this
                // order. Their handling is defined by LoadingOverlay.
                LoadingOverlay.hideLoading(binding.footer, binding.actionsFrame, binding.animation)
                Unit
            }

            7 -> {
                // Kind 7 inflates the search-form layout and requires 11 children. The header is
                // turned into a nested binding instead of being passed as a raw view.
                val view = (target as PermagraphActivity).layoutInflater.inflate(R.layout.sopiou, null, false)
                var id = R.id.appoalysi
                val topFrame = ViewFinder.find(R.id.appoalysi, view) as FrameLayout?
                if (topFrame != null) {
                    id = R.id.aptblan
                    val searchInput = ViewFinder.find(R.id.aptblan, view) as AppCompatEditText?
                    if (searchInput != null) {
                        id = R.id.ashantl
                        val icon = ViewFinder.find(R.id.ashantl, view) as AppCompatImageView?
                        if (icon != null) {
                            id = R.id.cansio
                            val animation = ViewFinder.find(R.id.cansio, view) as LottieAnimationView?
                            if (animation != null) {
                                id = R.id.clustnti
                                val searchBar = ViewFinder.find(R.id.clustnti, view) as RelativeLayout?
                                if (searchBar != null) {
                                    id = R.id.functai
                                    if ((ViewFinder.find(R.id.functai, view) as ImageView?) != null) {
                                        id = R.id.humclai
                                        val firstLabel = ViewFinder.find(R.id.humclai, view) as AppCompatTextView?
                                        if (firstLabel != null) {
                                            id = R.id.manega
                                            val list = ViewFinder.find(R.id.manega, view) as RecyclerView?
                                            if (list != null) {
                                                id = R.id.minimques
                                                val bottomFrame = ViewFinder.find(R.id.minimques, view) as FrameLayout?
                                                if (bottomFrame != null) {
                                                    id = R.id.percteu
                                                    // The header is looked up as a plain View because
                                                    // only its existence matters here. Its children are
                                                    // resolved by LayoutBinding.bind.
                                                    val header = ViewFinder.find<View>(R.id.percteu, view)
                                                    if (header != null) {
                                                        // If bind fails on the header's own children, its
                                                        // exception propagates from here instead of the
                                                        // missing-view exception below. At that point id
                                                        // still names percteu.
                                                        val layoutBinding = LayoutBinding.bind(header)
                                                        id = R.id.settings_recyclerview_sub
                                                        // This second RecyclerView must exist but is not
                                                        // handed to SearchFormBinding. Only the list under
                                                        // manega is passed.
                                                        if ((ViewFinder.find(R.id.settings_recyclerview_sub, view) as RecyclerView?) != null) {
                                                            id = R.id.stares
                                                            val secondLabel = ViewFinder.find(R.id.stares, view) as AppCompatTextView?
                                                            if (secondLabel != null) {
                                                                return SearchFormBinding(
                                                                    view as ConstraintLayout,
                                                                    topFrame,
                                                                    searchInput,
                                                                    icon,
                                                                    animation,
                                                                    searchBar,
                                                                    firstLabel,
                                                                    list,
                                                                    bottomFrame,
                                                                    layoutBinding,
                                                                    secondLabel
                                                                )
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
                // For example, if the header binds but stares is missing, id is stares and the
                // message ends with that resource name.
                val name = view.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), DecodeKey.VALUE).plus(name))
            }

            8 -> {
                // Kind 8 checks four children. The root must be a RelativeLayout rather than a
                // ConstraintLayout.
                val view = (target as RolleencActivity).layoutInflater.inflate(R.layout.compashi, null, false)
                var id = R.id.details_appcompatedittext_inner_970
                // The first edit text is only checked for presence. The binding keeps the second
                // edit text, funtio.
                if ((ViewFinder.find(R.id.details_appcompatedittext_inner_970, view) as AppCompatEditText?) != null) {
                    id = R.id.discnsio
                    val discnsio = ViewFinder.find(R.id.discnsio, view) as AppCompatTextView?
                    if (discnsio != null) {
                        id = R.id.funtio
                        val funtio = ViewFinder.find(R.id.funtio, view) as AppCompatEditText?
                        if (funtio != null) {
                            id = R.id.unloaphasi
                            val unloaphasi = ViewFinder.find(R.id.unloaphasi, view) as FrameLayout?
                            if (unloaphasi != null) {
                                return RelativeLayoutBinding(
                                    view as RelativeLayout,
                                    discnsio,
                                    funtio,
                                    unloaphasi
                                )
                            }
                        }
                    }
                }
                // Reached when any of the four lookups fails. The message names the one that
                // failed first.
                val name = view.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), DecodeKey.VALUE).plus(name))
            }

            9 -> {
                // Kind 9 requires 13 children. Three leading text views and the small image view
                // are checked for presence only.
                val view = (target as TunensioActivity).layoutInflater.inflate(R.layout.imagicalm, null, false)
                var id = R.id.appcompattextview_bottom
                if ((ViewFinder.find(R.id.appcompattextview_bottom, view) as AppCompatTextView?) != null) {
                    id = R.id.appcompattextview_tertiary
                    if ((ViewFinder.find(R.id.appcompattextview_tertiary, view) as AppCompatTextView?) != null) {
                        id = R.id.assielit
                        if ((ViewFinder.find(R.id.assielit, view) as AppCompatTextView?) != null) {
                            id = R.id.blanksio
                            val topFrame = ViewFinder.find(R.id.blanksio, view) as FrameLayout?
                            if (topFrame != null) {
                                id = R.id.comicntiou
                                val firstText = ViewFinder.find(R.id.comicntiou, view) as AppCompatTextView?
                                if (firstText != null) {
                                    id = R.id.econoprofi
                                    val secondText = ViewFinder.find(R.id.econoprofi, view) as AppCompatTextView?
                                    if (secondText != null) {
                                        id = R.id.endegadge
                                        val image = ViewFinder.find(R.id.endegadge, view) as AppCompatImageView?
                                        if (image != null) {
                                            id = R.id.escaletric
                                            val thirdText = ViewFinder.find(R.id.escaletric, view) as AppCompatTextView?
                                            if (thirdText != null) {
                                                id = R.id.imageview_small
                                                if ((ViewFinder.find(R.id.imageview_small, view) as ImageView?) != null) {
                                                    id = R.id.modifhast
                                                    // The divider is accepted as any View type, so the
                                                    // layout may use any widget for it.
                                                    val divider = ViewFinder.find<View>(R.id.modifhast, view)
                                                    if (divider != null) {
                                                        // The percteu id also appears in kinds 7, 11, 14, 18
                                                        // and 19, where each time it is bound through
                                                        // LayoutBinding. These layouts share one header
                                                        // structure.
                                                        id = R.id.percteu
                                                        val header = ViewFinder.find<View>(R.id.percteu, view)
                                                        if (header != null) {
                                                            val layoutBinding = LayoutBinding.bind(header)
                                                            id = R.id.respopea
                                                            val bottomFrame = ViewFinder.find(R.id.respopea, view) as FrameLayout?
                                                            if (bottomFrame != null) {
                                                                return IconActionBinding(
                                                                    view as ConstraintLayout,
                                                                    topFrame,
                                                                    firstText,
                                                                    secondText,
                                                                    image,
                                                                    thirdText,
                                                                    divider,
                                                                    layoutBinding,
                                                                    bottomFrame
                                                                )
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
                // Names the first missing icon-action child.
                val name = view.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), DecodeKey.VALUE).plus(name))
            }

            // Kind 10 creates nothing and returns the target itself. The cast only confirms it is
            // a View and throws otherwise.
            10 -> target as View

            11 -> {
                // Kind 11 requires four WebViews and the header, with a RelativeLayout root. All
                // five are passed to WebViewBinding.
                val view = (target as ExitenActivity).layoutInflater.inflate(R.layout.liteluen, null, false)
                var id = R.id.caliusio
                val firstWebView = ViewFinder.find(R.id.caliusio, view) as WebView?
                if (firstWebView != null) {
                    id = R.id.cart_webview_premium
                    val secondWebView = ViewFinder.find(R.id.cart_webview_premium, view) as WebView?
                    if (secondWebView != null) {
                        id = R.id.notification_webview_backup_659
                        val thirdWebView = ViewFinder.find(R.id.notification_webview_backup_659, view) as WebView?
                        if (thirdWebView != null) {
                            id = R.id.percteu
                            val header = ViewFinder.find<View>(R.id.percteu, view)
                            if (header != null) {
                                val layoutBinding = LayoutBinding.bind(header)
                                id = R.id.settings_webview_backup
                                val fourthWebView = ViewFinder.find(R.id.settings_webview_backup, view) as WebView?
                                if (fourthWebView != null) {
                                    return WebViewBinding(
                                        view as RelativeLayout,
                                        firstWebView,
                                        secondWebView,
                                        thirdWebView,
                                        layoutBinding,
                                        fourthWebView
                                    )
                                }
                            }
                        }
                    }
                }
                // For example, if the first two WebViews exist but notification_webview_backup_659
                // does not, that is the resource name reported.
                val name = view.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), DecodeKey.VALUE).plus(name))
            }

            12 -> {
                // Kind 12 hands the work continuation to SlotLoader and returns Unit. Any result
                // from load is discarded.
                val slot = target as WorkContinuationImpl
                SlotLoader.load(slot)
                Unit
            }

            13 -> {
                // Kind 13 clears the app's scheduled jobs, resets the stored work through the work
                // DAO's prepared reset statement, and then schedules work again. The steps must
                // stay in this order so that scheduling starts from the reset state.
                val controller = target as WorkManagerImpl
                val sdkInt = Build.VERSION.SDK_INT
                val appContext = controller.applicationContext
                // Only on API 34 or higher does the provider-obtained scheduler cancel all jobs
                // first. The per-job cancel loop below runs on every API level.
                if (sdkInt >= 34) {
                    JobSchedulerProvider.get(appContext).cancelAll()
                }

                // Cancel every pending job before resetting and rescheduling the stored work
                val jobScheduler = appContext.getSystemService("jobscheduler") as JobScheduler?
                val jobInfos = JobCanceller.pendingJobs(appContext, jobScheduler)
                // A null or empty pending list skips the loop, so a missing JobScheduler service
                // leads straight to the database reset.
                if (jobInfos != null && !jobInfos.isEmpty()) {
                    // The list is cast to ArrayList. A list of another concrete class would throw
                    // here and stop the reset.
                    for (jobInfo in jobInfos as ArrayList<JobInfo>) {
                        // Each job is cancelled by its integer id through the same scheduler
                        // instance that listed it.
                        JobCanceller.cancel(jobScheduler, jobInfo.id)
                    }
                }

                // The database comes from the WorkManager instance, so the reset affects the same
                // store that Schedulers reads afterwards.
                val database = controller.workDatabase
                val dao = database.workSpecDao()
                val daoDatabase = dao.db
                // Room's check that this thread is not inside a suspending transaction. If it is,
                // the check throws before the statement is acquired.
                daoDatabase.assertNotSuspendingTransaction()
                val resetStatement = dao.resetStatement
                // The statement is acquired outside both try blocks, so release in the outer
                // finally always pairs with a successful acquire.
                val statement = resetStatement.acquire()
                try {
                    // beginTransaction is inside the outer try, so the statement is still released
                    // if starting the transaction throws.
                    daoDatabase.beginTransaction()
                    try {
                        statement.execute()
                        // Success is marked only after execute returns. If execute throws,
                        // endTransaction rolls the change back.
                        daoDatabase.setTransactionSuccessful()
                    } finally {
                        // Ends the transaction, committing or rolling back, before the statement
                        // is released in the outer finally.
                        daoDatabase.endTransaction()
                    }
                } finally {
                    resetStatement.release(statement)
                }
                // Runs after the transaction has ended and reschedules stored work with the
                // instance's configuration and scheduler list.
                Schedulers.schedule(controller.configuration, database, controller.schedulers)
                Unit
            }

            14 -> {
                // Kind 14 requires 11 children: five frames, an animation, a content frame, the
                // header, a bottom frame and a default view. All of them go to PanelStackBinding.
                val view = (target as RudisumActivity).layoutInflater.inflate(R.layout.marbten, null, false)
                var id = R.id.barrasen
                val firstFrame = ViewFinder.find(R.id.barrasen, view) as FrameLayout?
                if (firstFrame != null) {
                    id = R.id.chat_frame_part
                    val secondFrame = ViewFinder.find(R.id.chat_frame_part, view) as FrameLayout?
                    if (secondFrame != null) {
                        id = R.id.contrlusiv
                        val thirdFrame = ViewFinder.find(R.id.contrlusiv, view) as FrameLayout?
                        if (thirdFrame != null) {
                            id = R.id.curonshi
                            val fourthFrame = ViewFinder.find(R.id.curonshi, view) as FrameLayout?
                            if (fourthFrame != null) {
                                id = R.id.deplerenc
                                val fifthFrame = ViewFinder.find(R.id.deplerenc, view) as FrameLayout?
                                if (fifthFrame != null) {
                                    id = R.id.extrtivat
                                    val animation = ViewFinder.find(R.id.extrtivat, view) as LottieAnimationView?
                                    if (animation != null) {
                                        id = R.id.payment_frame_content
                                        val contentFrame = ViewFinder.find(R.id.payment_frame_content, view) as FrameLayout?
                                        if (contentFrame != null) {
                                            id = R.id.percteu
                                            val header = ViewFinder.find<View>(R.id.percteu, view)
                                            if (header != null) {
                                                val layoutBinding = LayoutBinding.bind(header)
                                                id = R.id.undeiou
                                                val bottomFrame = ViewFinder.find(R.id.undeiou, view) as FrameLayout?
                                                if (bottomFrame != null) {
                                                    id = R.id.view_default
                                                    // The default view is accepted as any View, like the
                                                    // divider in kind 9.
                                                    val defaultView = ViewFinder.find<View>(R.id.view_default, view)
                                                    if (defaultView != null) {
                                                        return PanelStackBinding(
                                                            view as ConstraintLayout,
                                                            firstFrame,
                                                            secondFrame,
                                                            thirdFrame,
                                                            fourthFrame,
                                                            fifthFrame,
                                                            animation,
                                                            contentFrame,
                                                            layoutBinding,
                                                            bottomFrame,
                                                            defaultView
                                                        )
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
                // Names the first missing panel-stack child. For example, if curonshi is absent,
                // the lookups after it never run.
                val name = view.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), DecodeKey.VALUE).plus(name))
            }

            15 -> {
                (target as BottomSheetBehavior<*>).setState(5)
                Unit
            }

            16 -> {
                val presenter = target as AdPresenter
                // with(AdPresenter) puts the companion's members in scope, so onTick here resolves
                // as a member extension called on this presenter.
                with(AdPresenter) { presenter.onTick() }
                Unit
            }

            17 -> {
                val placement = target as AdPlacement
                // Kind 17 passes the placement to the static-style tick function and returns Unit.
                AdPlacement.tick(placement)
                Unit
            }

            18 -> {
                // Kind 18 requires a top frame, the list, a bottom frame, the header and an ad
                // frame. All five go to TutorestorBinding.
                val view = (target as LacnitActivity).layoutInflater.inflate(R.layout.tutorestor, null, false)
                var id = R.id.list_frame_element
                val topFrame = ViewFinder.find(R.id.list_frame_element, view) as FrameLayout?
                if (topFrame != null) {
                    id = R.id.manega
                    val list = ViewFinder.find(R.id.manega, view) as RecyclerView?
                    if (list != null) {
                        id = R.id.minimques
                        val bottomFrame = ViewFinder.find(R.id.minimques, view) as FrameLayout?
                        if (bottomFrame != null) {
                            id = R.id.percteu
                            val header = ViewFinder.find<View>(R.id.percteu, view)
                            if (header != null) {
                                val layoutBinding = LayoutBinding.bind(header)
                                id = R.id.plasttanc
                                val adFrame = ViewFinder.find(R.id.plasttanc, view) as FrameLayout?
                                if (adFrame != null) {
                                    return TutorestorBinding(
                                        view as ConstraintLayout,
                                        topFrame,
                                        list,
                                        bottomFrame,
                                        layoutBinding,
                                        adFrame
                                    )
                                }
                            }
                        }
                    }
                }
                // Names the first missing child of this layout.
                val name = view.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), DecodeKey.VALUE).plus(name))
            }

            19 -> {
                // Kind 19 follows the same pattern, but the root is a LinearLayoutCompat and the
                // first child is a LinearLayout.
                val view = (target as MultirativActivity).layoutInflater.inflate(R.layout.badmimis, null, false)
                var id = R.id.carrynde
                val carrynde = ViewFinder.find(R.id.carrynde, view) as LinearLayout?
                if (carrynde != null) {
                    id = R.id.manega
                    val list = ViewFinder.find(R.id.manega, view) as RecyclerView?
                    if (list != null) {
                        id = R.id.minimques
                        val bottomFrame = ViewFinder.find(R.id.minimques, view) as FrameLayout?
                        if (bottomFrame != null) {
                            id = R.id.percteu
                            val header = ViewFinder.find<View>(R.id.percteu, view)
                            if (header != null) {
                                val layoutBinding = LayoutBinding.bind(header)
                                id = R.id.trending_frame_widget
                                val widgetFrame = ViewFinder.find(R.id.trending_frame_widget, view) as FrameLayout?
                                if (widgetFrame != null) {
                                    return ScrollListBinding(
                                        view as LinearLayoutCompat,
                                        carrynde,
                                        list,
                                        bottomFrame,
                                        layoutBinding,
                                        widgetFrame
                                    )
                                }
                            }
                        }
                    }
                }
                // Names the first missing child of this layout.
                val name = view.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), DecodeKey.VALUE).plus(name))
            }

            20 -> {
                val descriptor = target as BuiltDescriptor
                // Kind 20 returns whatever compute produces from the descriptor and its own
                // parameters. Nothing is cached here.
                DescriptorSupport.compute(descriptor, descriptor.parameters)
            }

            // Kind 21 builds an object-kind descriptor named "kotlin.Unit" with no type
            // parameters. The builder block carries the serializer and the number 19, which
            // selects its builder action.
            21 -> ViewFinder.buildDescriptor(
                "kotlin.Unit",
                StructuralKinds.OBJECT,
                emptyArray<Descriptor>(),
                BuilderBlock(target as ObjectTypeSerializer, 19)
            )

            22 -> {
                val serializer = target as PolymorphicTypeSerializer
                // Kind 22 builds an open polymorphic descriptor with no type parameters. Its
                // builder block carries this serializer and the number 23.
                val descriptor = ViewFinder.buildDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKinds.OPEN,
                    emptyArray<Descriptor>(),
                    BuilderBlock(serializer, 23)
                )
                // The serializer's base class becomes the context of the returned
                // ContextualDescriptor. The wrapped descriptor is the one just built.
                val context = serializer.baseClass
                ContextualDescriptor(descriptor, context)
            }

            // Kind 23 reads element 0 of the list as a KType and returns its classifier. An empty
            // list throws IndexOutOfBoundsException, and the classifier itself may be null.
            23 -> ((target as ArrayList<*>)[0] as KType).classifier

            24 -> {
                val activity = target as Activity
                // The request is made only when LocationPermissions allows it for this activity.
                // Otherwise, kind 24 does nothing.
                if (LocationPermissions.canRequestLocation(activity)) {
                    // XXPermissions requests the listed location permissions. The outcome is
                    // delivered later to a PermissionResultCallback built with the activity and
                    // the number 9.
                    XXPermissions.with(activity)
                        .permissions(LocationPermissions.permissions)
                        .request(PermissionResultCallback(activity, 9))
                }
                // Returns Unit right away in both cases. The permission result is not known at
                // this point.
                Unit
            }

            25 -> {
                // Kind 25 inflates from an HtmlInfoDialog's inflater and requires 12 children.
                // Eight of them, plus the root, go to LabelPairBinding.
                val view = (target as HtmlInfoDialog).layoutInflater.inflate(R.layout.disralth, null, false)
                var id = R.id.brieenuit
                // The LinearLayoutCompat here, along with disaghover, extrtivat and
                // list_textview_outer, must exist but is not passed on.
                if ((ViewFinder.find(R.id.brieenuit, view) as LinearLayoutCompat?) != null) {
                    id = R.id.conduedi
                    val conduedi = ViewFinder.find(R.id.conduedi, view) as TextView?
                    if (conduedi != null) {
                        id = R.id.contrlusiv
                        val contentFrame = ViewFinder.find(R.id.contrlusiv, view) as FrameLayout?
                        if (contentFrame != null) {
                            id = R.id.deplerenc
                            val adFrame = ViewFinder.find(R.id.deplerenc, view) as FrameLayout?
                            if (adFrame != null) {
                                id = R.id.disaghover
                                if ((ViewFinder.find(R.id.disaghover, view) as AppCompatTextView?) != null) {
                                    id = R.id.divendors
                                    val label = ViewFinder.find(R.id.divendors, view) as AppCompatTextView?
                                    if (label != null) {
                                        id = R.id.emphaompl
                                        val image = ViewFinder.find(R.id.emphaompl, view) as AppCompatImageView?
                                        if (image != null) {
                                            id = R.id.extrtivat
                                            if ((ViewFinder.find(R.id.extrtivat, view) as LottieAnimationView?) != null) {
                                                id = R.id.list_textview_outer
                                                if ((ViewFinder.find(R.id.list_textview_outer, view) as TextView?) != null) {
                                                    id = R.id.prottac
                                                    val prottac = ViewFinder.find(R.id.prottac, view) as TextView?
                                                    if (prottac != null) {
                                                        id = R.id.undeiou
                                                        val bottomFrame = ViewFinder.find(R.id.undeiou, view) as FrameLayout?
                                                        if (bottomFrame != null) {
                                                            return LabelPairBinding(
                                                                view as ConstraintLayout,
                                                                conduedi,
                                                                contentFrame,
                                                                adFrame,
                                                                label,
                                                                image,
                                                                prottac,
                                                                bottomFrame
                                                            )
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
                // For example, if emphaompl is found but extrtivat is not, id is extrtivat and
                // that name is reported.
                val name = view.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), DecodeKey.VALUE).plus(name))
            }

            26 -> {
                // Kind 26 requires three children, but LottieItemBinding receives only the root
                // and the animation.
                val view = (target as OnboardingDialog).layoutInflater.inflate(R.layout.cosylexit, null, false)
                var id = R.id.comments_constraint_panel
                if ((ViewFinder.find(R.id.comments_constraint_panel, view) as ConstraintLayout?) != null) {
                    id = R.id.cruenniu
                    if ((ViewFinder.find(R.id.cruenniu, view) as TextView?) != null) {
                        id = R.id.retaitio
                        val lottie = ViewFinder.find(R.id.retaitio, view) as LottieAnimationView?
                        if (lottie != null) {
                            return LottieItemBinding(view as ConstraintLayout, lottie)
                        }
                    }
                }
                // Names whichever of the three children was missing first.
                val name = view.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), DecodeKey.VALUE).plus(name))
            }

            // Kind 27 uses the binding's generated inflate with the dialog's inflater. Any
            // missing-view checks happen inside that call, not here.
            27 -> PromptBinding.inflate((target as OnboardingDialog).layoutInflater)

            28 -> {
                val view = (target as OnboardingDialog).layoutInflater.inflate(R.layout.inscsuppl, null, false)
                // The root is cast before any lookup, so a wrong root type throws before the child
                // checks run.
                val root = view as ConstraintLayout
                var id = R.id.cruenniu
                if ((ViewFinder.find(R.id.cruenniu, view) as AppCompatTextView?) != null) {
                    id = R.id.facaricat
                    if ((ViewFinder.find(R.id.facaricat, view) as AppCompatTextView?) != null) {
                        id = R.id.imageview_small
                        if ((ViewFinder.find(R.id.imageview_small, view) as ImageView?) != null) {
                            id = R.id.tutorial_appcompattextview_advanced
                            if ((ViewFinder.find(R.id.tutorial_appcompattextview_advanced, view) as AppCompatTextView?) != null) {
                                // All four children are checked only for presence. The binding
                                // receives the root twice, once as the root and once as its second
                                // field.
                                return IntroCardBinding(root, root)
                            }
                        }
                    }
                }
                // Reports the first of the four checked children that was missing.
                val name = view.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), DecodeKey.VALUE).plus(name))
            }

            else -> {
                // The else branch handles every kind not listed above and expects a
                // MultiLayoutDialog. A target of another type throws here.
                val view = (target as MultiLayoutDialog).layoutInflater.inflate(R.layout.longirami, null, false)
                var id = R.id.capacanc
                val capacanc = ViewFinder.find(R.id.capacanc, view) as TextView?
                if (capacanc != null) {
                    id = R.id.collaspite
                    // A Space must exist, along with the four text views checked after the
                    // animation, even though none of these go to the binding.
                    if ((ViewFinder.find(R.id.collaspite, view) as Space?) != null) {
                        id = R.id.contrlusiv
                        val contentFrame = ViewFinder.find(R.id.contrlusiv, view) as FrameLayout?
                        if (contentFrame != null) {
                            id = R.id.deplerenc
                            val adFrame = ViewFinder.find(R.id.deplerenc, view) as FrameLayout?
                            if (adFrame != null) {
                                id = R.id.extrtivat
                                val animation = ViewFinder.find(R.id.extrtivat, view) as LottieAnimationView?
                                if (animation != null) {
                                    id = R.id.facaricat
                                    if ((ViewFinder.find(R.id.facaricat, view) as TextView?) != null) {
                                        id = R.id.hocgneti
                                        if ((ViewFinder.find(R.id.hocgneti, view) as TextView?) != null) {
                                            id = R.id.list_textview_optional
                                            if ((ViewFinder.find(R.id.list_textview_optional, view) as TextView?) != null) {
                                                id = R.id.textview_premium
                                                if ((ViewFinder.find(R.id.textview_premium, view) as TextView?) != null) {
                                                    id = R.id.undeiou
                                                    val bottomFrame = ViewFinder.find(R.id.undeiou, view) as FrameLayout?
                                                    if (bottomFrame != null) {
                                                        // Only the first text view, the two frames, the
                                                        // animation and the bottom frame are passed, in
                                                        // lookup order.
                                                        return AnimatedPanelBinding(
                                                            view as ConstraintLayout,
                                                            capacanc,
                                                            contentFrame,
                                                            adFrame,
                                                            animation,
                                                            bottomFrame
                                                        )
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
                // For example, if only undeiou is missing, every earlier check passes, id ends at
                // undeiou, and that resource name is reported.
                val name = view.resources.getResourceName(id)
                throw NullPointerException(StringDecoder.decode(byteArrayOf(), DecodeKey.VALUE).plus(name))
            }
        }
    }

}
