/*
 * Packs many unrelated callbacks and small helpers into one class, where the fixed kind and the
 * object held in target decide behavior. Most methods cast target to the type they need without
 * checking, so an adapter only works for the methods matching the constructor that built it, and
 * other calls throw ClassCastException. The roles include wrapping content info and its builder,
 * querying and buying a remove-ads product, keeping header name and value pairs, measuring and
 * walking views, granting reward hints, relaying consent form results, and retrying app set ID
 * lookups.
 */
package app.listeners;

import android.app.UiModeManager;
import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputContentInfo;

import com.facebook.ads.MediaView;
import com.facebook.ads.MediaViewListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.soldemex.loqo.quiz.guess.brand.RemoveAds;

import adcache.AdCache;
import adloading.AdRequestKey;
import adloading.LoadListener;
import adunits.LoadedAd;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import category.CategoryState;
import clients.ClientHolder;
import clients.MultiClient;
import contentinfo.ContentInfoHelper;
import device.UiModeHolder;
import enums.EnumOrdinals;
import util.HintTextFormatter;
import geometry.CategorySwitch;
import geometry.GeometryJson;
import http.HeaderChecks;
import http.HttpDefaults;
import http.RouteEntry;
import loadstate.LoadContext;
import media.MediaAdHolder;
import nodes.Factory;
import nodes.Node;
import nodes.NodeWrapper;
import session.TrackedSession;
import sessions.SessionRegistry;
import status.StatusException;
import treewalk.ViewTreeWalker;
import video.VideoCallbacks;
import viewcompat.ContentBuilder;
import viewcompat.ContentCompat;
import viewcompat.ContentPayload;
import viewcompat.InsetsControllerImpl;
import viewcompat.ViewTask;
import visiting.ViewVisitor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

public class ObjectAdapter implements OnUserEarnedRewardListener, BillingClientStateListener, ProductDetailsResponseListener, ContentBuilder, ContentCompat, Continuation, MediaViewListener, Factory, UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, LoadListener
{
    /**
     * Set once per instance; only onProductDetailsResponse, buildViewInfo, onUserEarnedReward,
     * toString and traverseViews branch on it, and the other methods depend on target alone.
     */
    public final  int kind;
    /**
     * Its runtime type follows from the constructor used, for example an int[2] buffer, a list of
     * pairs, a ContentInfo or one of the app's listener objects.
     */
    public final Object target;

    @Override
    public ClipData getClip()
    {
        // Valid only on a kind 11 adapter, whose target is a built ContentInfo; a kind 10 adapter
        // holds a builder and fails this cast.
        return ((ContentInfo) target).getClip();
    }

    @Override
    public void setExtras(final Bundle bundle)
    {
        // Builder-side setters such as this one need the kind 10 target created from ClipData and
        // flags.
        ContentInfoHelper.setExtras((ContentInfo.Builder) target, bundle);
    }

    @Override
    public ContentPayload build()
    {
        // The built ContentInfo is wrapped in a new kind 11 adapter, so the payload holds an
        // adapter that can answer getClip, getFlags and getSource.
        return new ContentPayload(new ObjectAdapter(((ContentInfo.Builder) target).build()));
    }

    @Override
    public int getFlags()
    {
        return ((ContentInfo) target).getFlags();
    }

    @Override
    public ContentInfo getContentInfo()
    {
        return ((ContentInfo) target);
    }

    @Override
    public void setLinkUri(final Uri uri)
    {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) target, uri);
    }

    @Override
    public int getSource()
    {
        return ((ContentInfo) target).getSource();
    }

    @Override
    public void setFlags(final int flags)
    {
        ContentInfoHelper.setFlags((ContentInfo.Builder) target, flags);
    }

    @Override
    public Object create()
    {
        // Goes one level up: the wrapper holds the parent of the Node in target, read from its
        // parent field and cast to Node.
        return new NodeWrapper((Node) ((Node) target).parent);
    }

    /**
     * Asks the billing client for the single in-app product "remove_ads_1". The reply goes to a
     * new adapter of kind 5 whose target is this adapter, so onProductDetailsResponse reaches the
     * RemoveAds activity through two levels of target.
     */
    @Override
    public void onBillingSetupFinished(final BillingResult outcome)
    {
        // The request lists one product, id remove_ads_1 of type inapp, wrapped in a singleton
        // list because the builder takes a list.
        QueryProductDetailsParams.Builder builder = QueryProductDetailsParams.newBuilder();
        QueryProductDetailsParams.Product.Builder pBuilder = QueryProductDetailsParams.Product.newBuilder();
        pBuilder.setProductId("remove_ads_1");
        pBuilder.setProductType("inapp");
        QueryProductDetailsParams.Product pParams = pBuilder.build();
        builder.setProductList(Collections.singletonList(pParams));
        QueryProductDetailsParams newBuilder = builder.build();
        ((BillingConnectionListener) target).ads.billingClient.queryProductDetailsAsync(newBuilder, new ObjectAdapter(this, 5));
    }

    /**
     * Kind 5 turns each returned product into a purchase flow; any other kind records the
     * remove_ads_1 price on the RemoveAds activity.
     */
    @Override
    public void onProductDetailsResponse(final BillingResult result, final List list)
    {
        final Object parent = target;
        switch (kind) {
            default: {
                // Outside kind 5 the target is an AdsSetupRunnable whose holder leads to the
                // RemoveAds activity that shows the price.
                final AdsSetupRunnable adsSetupRunnable = (AdsSetupRunnable)parent;
                Log.e("test", "onProductDetailsResponse");
                Log.e("test", "if (productDetailsList != null)");
                for (final ProductDetails details : (List<ProductDetails>) list) {
                    Log.e("test", "for");
                    try {
                        final String productId = details.getProductId();
                        Log.e("test", "ProductId = " + productId);
                        // Ids are compared ignoring case, so REMOVE_ADS_1 also matches; any other
                        // product is skipped without touching the activity.
                        if (!productId.equalsIgnoreCase("remove_ads_1")) {
                            continue;
                        }
                        Log.e("test", "if ProductId");
                        final RemoveAdsBillingListener holder = adsSetupRunnable.holder;
                        final RemoveAdsBillingListener holder2 = adsSetupRunnable.holder;
                        // A failure on one item, for example a missing one-time offer, is caught
                        // below so later items are still read.
                        holder.removeAds.price = details.getOneTimePurchaseOfferDetails().getFormattedPrice();
                        Log.e("test", "formattedPrice = " + holder2.removeAds.price);
                        // runOnUiThread makes the AdsToggler of kind 2 run on the activity's UI
                        // thread, whatever thread delivered this response, and only after the
                        // price field is set.
                        holder2.removeAds.runOnUiThread((Runnable)new AdsToggler(this, 2));
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case 5: {
                // One billing flow is launched per returned product; the query built in
                // onBillingSetupFinished named a single id.
                for (final ProductDetails g2 : (List<ProductDetails>) list) {
                    final BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    builder.setProductDetails(g2);
                    final BillingFlowParams.ProductDetailsParams purchaseParams = builder.build();
                    final List<BillingFlowParams.ProductDetailsParams> itemList = Collections.singletonList(purchaseParams);
                    final BillingFlowParams.Builder flowBuilder = BillingFlowParams.newBuilder();
                    flowBuilder.setProductDetailsParamsList(new ArrayList<>(itemList));
                    final BillingFlowParams flowParams = flowBuilder.build();
                    // parent here is the adapter created in onBillingSetupFinished, and its own target is
                    // the BillingConnectionListener.
                    final RemoveAds removeAds = ((BillingConnectionListener) ((ObjectAdapter)parent).target).ads;
                    // The RemoveAds activity serves both as the activity the purchase screen opens
                    // over and as the owner of the billing client.
                    removeAds.billingClient.launchBillingFlow(removeAds, flowParams);
                }
            }
        }
    }

    /**
     * Default kinds need the int[2] target from the int constructor and report a view's screen
     * position and size; kind 16 ignores the view and reports a zero box plus a noOutputDevice
     * flag.
     */
    public JSONObject buildViewInfo(View view)
    {
        switch (kind) {
            default: {
                JSONObject object;
                if (view == null) {
                    // A null view yields an all-zero box rather than an exception.
                    object = GeometryJson.create(0, 0, 0, 0);
                }
                else {
                    final int width = view.getWidth();
                    final int height = view.getHeight();
                    final int[] array = (int[])target;
                    // The same array is refilled on every call instead of allocating one per view.
                    // Example: a 200 by 50 view at screen point (40, 120) gives create(40, 120,
                    // 200, 50).
                    view.getLocationOnScreen(array);
                    object = GeometryJson.create(array[0], array[1], width, height);
                }
                return object;
            }
            case 16: {
                boolean noOutputDevice = false;
                final JSONObject object = GeometryJson.create(0, 0, 0, 0);
                final UiModeManager uiModeManager = UiModeHolder.uiModeManager;
                int currentModeType;
                int category;
                // Only mode type 4 reads CategoryState.category; a missing manager or any other
                // mode type falls back to category 2.
                if (uiModeManager != null && (currentModeType = uiModeManager.getCurrentModeType()) != 1 && currentModeType == 4) {
                    category = CategoryState.category;
                }
                else {
                    category = 2;
                }
                // The category's ordinal is mapped through CategorySwitch.ordinalMap, and only a
                // mapped value of 1 sets the flag.
                switch (CategorySwitch.ordinalMap[EnumOrdinals.ordinal(category)]) {
                    case 1:
                        noOutputDevice = true;
                        break;
                    default:
                        break;
                }
                try {
                    // If put fails, the error is logged and the zero box is returned without the
                    // flag.
                    object.put("noOutputDevice", noOutputDevice);
                }
                catch (JSONException ex) {
                    Log.e("ObjectAdapter", "Error with setting output device status", ex);
                }
                return object;
            }
        }
    }

    public void requestContentPermission()
    {
        ((InputContentInfo) target).requestPermission();
    }

    public void addPair(final String s, final String s2)
    {
        // The list is flat: names at even indexes, each value right after its name. The value is
        // trimmed but the name is not, so addPair("Accept", " text ") stores "Accept" then "text".
        final ArrayList list = (ArrayList)target;
        list.add(s);
        list.add(s2.trim());
    }

    /**
     * Kind 27 adapters hold a LinkedHashSet of routes; the method is synchronized so removals from
     * different threads do not overlap on this adapter.
     */
    public synchronized void removeRoute(final RouteEntry route) {
        ((LinkedHashSet)target).remove(route);
    }

    public void removePair(final String s)
    {
        // Only even indexes are compared, and a match removes the name and then the value at the
        // same index without advancing. Example: [A, 1, b, 2, a, 3] minus "a" gives [b, 2],
        // because both case-insensitive matches are removed.
        int i = 0;
        while (i < ((ArrayList)target).size()) {
            if (s.equalsIgnoreCase((String)((ArrayList)target).get(i))) {
                ((ArrayList)target).remove(i);
                ((ArrayList)target).remove(i);
            }
            else {
                i += 2;
            }
        }
    }

    public void setPair(final String s, final String s2)
    {
        // Name and value are checked before anything changes, so if a check throws the list is
        // untouched; then every old pair with that name goes and one new pair is appended at the
        // end.
        HeaderChecks.checkName(s);
        HeaderChecks.checkValue(s2, s);
        removePair(s);
        addPair(s, s2);
    }

    /**
     * A view in edit mode or one that edits text takes focus itself; any other view defers to
     * whatever has focus in its window, and failing that the root's content view. The task is
     * posted only when the chosen view's window has focus; a null target does nothing.
     */
    public void showSoftInput()
    {
        final View view = (View) target;
        if (view == null) {
            return;
        }
        View focused;
        if (!view.isInEditMode() && !view.onCheckIsTextEditor()) {
            focused = view.getRootView().findFocus();
        }
        else {
            view.requestFocus();
            focused = view;
        }
        if (focused == null) {
            focused = view.getRootView().findViewById(android.R.id.content);
        }
        if (focused != null && focused.hasWindowFocus()) {
            // Posting runs the ViewTask on the view's message queue after the current work
            // finishes, not inside this call.
            focused.post(new ViewTask(focused, 0));
        }
    }

    @Override
    public void onAdLoaded()
    {
        // The load context carries the cache, the request and the ad; the ad is stored under the
        // request's key.
        LoadContext context = (LoadContext)target;
        ((AdCache) context.cache).loadedAds.put(((AdRequestKey) context.request).key, (LoadedAd) context.ad);
    }

    /**
     * A lost billing connection is ignored here.
     */
    @Override
    public void onBillingServiceDisconnected()
    {

    }

    @Override
    public void onComplete(MediaView view)
    {
        // Playback completion is forwarded as onVideoEnd only when a video listener is set.
        VideoCallbacks video = ((MediaAdHolder)target).videoListener;
        if (video != null) {
            video.onVideoEnd();
        }
    }

    /**
     * A load failure is reported to the target as if the form were dismissed with that error, so
     * callers handle both through one callback.
     */
    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener)target).onConsentFormDismissed(formError);
    }

    /**
     * A loaded form is stored in the AtomicReference target for whoever holds the same reference.
     */
    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        ((AtomicReference) target).set(consentForm);
    }

    @Override
    public void onEnterFullscreen(MediaView view) {
        // Empty method stub.
    }

    @Override
    public void onExitFullscreen(MediaView view) {
        // Empty method stub.
    }

    @Override
    public void onFullscreenBackground(MediaView view) {
        // Empty method stub.
    }

    @Override
    public void onFullscreenForeground(MediaView view) {
        // Empty method stub.
    }

    @Override
    public void onPause(MediaView view) {
        // Empty method stub.
    }

    @Override
    public void onPlay(MediaView view) {
        // Empty method stub.
    }

    /**
     * Every kind adds a fixed 10 hints, whatever amount and type the reward item reports, then
     * refreshes the hints text. For example, 40 becomes 50. Kinds without their own case, such as
     * 9, expect an UnlimitedWriteDialogListener target.
     */
    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        // Each case reads the listener type its kind implies, bumps that screen's counter and
        // rewrites its label.
        switch (kind) {
            case 0:
                Log.d("test", "The user earned the reward.");
                ((FlagsDialogClickListener)target).activity.hints+=10;
                HintTextFormatter.formatHints(new StringBuilder(), ((FlagsDialogClickListener)target).activity.hints, "", ((FlagsDialogClickListener)target).activity.hintCountView);
                break;
            case 1:
                Log.d("test", "The user earned the reward.");
                ((FootballLogosDialogClickListener)target).activity.hints+=10;
                HintTextFormatter.formatHints(new StringBuilder(), ((FootballLogosDialogClickListener)target).activity.hints, "", ((FootballLogosDialogClickListener)target).activity.hintCountView);
                break;
            case 2:
                Log.d("test", "The user earned the reward.");
                ((PlayTimeDialogListener)target).activity.hints+=10;
                HintTextFormatter.formatHints(new StringBuilder(), ((PlayTimeDialogListener)target).activity.hints, "", ((PlayTimeDialogListener)target).activity.hintsView);
                break;
            case 3:
                Log.d("test", "The user earned the reward.");
                ((PlayTimeWriteDialogListener)target).activity.hints+=10;
                HintTextFormatter.formatHints(new StringBuilder(), ((PlayTimeWriteDialogListener)target).activity.hints, "", ((PlayTimeWriteDialogListener)target).activity.hintsView);
                break;
            case 4:
                Log.d("test", "The user earned the reward.");
                ((PlayTrueFalseDialogListener)target).activity.hints+=10;
                HintTextFormatter.formatHints(new StringBuilder(), ((PlayTrueFalseDialogListener)target).activity.hints, "", ((PlayTrueFalseDialogListener)target).activity.hintsView);
                break;
            case 6:
                Log.d("test", "The user earned the reward.");
                RemoveAds removeAds = ((RemoveAdsClickListener)target).ads;
                // Kind 6 saves to preferences instead of a field; a missing "hints" key counts as
                // 20, so the first reward stores 30.
                removeAds.prefs.edit().putInt("hints", removeAds.prefs.getInt("hints", 20) + 10).apply();
                break;
            case 8:
                Log.d("test", "The user earned the reward.");
                ((UnlimitedDialogClick)target).unlimited.hints+=10;
                HintTextFormatter.formatHints(new StringBuilder(), ((UnlimitedDialogClick)target).unlimited.hints, "", ((UnlimitedDialogClick)target).unlimited.hintsText);
                break;
            default:
                // Kinds 5 and 7 have no case and end here too, and this branch raises coins and
                // refreshes coinsText rather than a hints counter.
                Log.d("test", "The user earned the reward.");
                ((UnlimitedWriteDialogListener)target).activity.coins+=10;
                HintTextFormatter.formatHints(new StringBuilder(), ((UnlimitedWriteDialogListener)target).activity.coins, "", ((UnlimitedWriteDialogListener)target).activity.coinsText);
        }

        
    }

    @Override
    public void onVolumeChange(MediaView view, float volume) {
        // Empty method stub.
    }


    /**
     * Both branches give kind 13. From API 30 the target is an InsetsControllerImpl of kind 12
     * holding the view; earlier versions get a nested adapter of kind 12 around the view.
     */
    public ObjectAdapter(View view) {
        this.kind = 13;
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsControllerImpl controllerImpl = new InsetsControllerImpl(view, 12);
            controllerImpl.view = view;
            this.target = controllerImpl;
        }
        else {
            this.target = new ObjectAdapter(view, 12);
        }
    }


    public ObjectAdapter(WindowInsetsController controller) {
        this.kind = 13;
        // Same kind 13, but the implementation is given the controller directly and no view.
        this.target = new InsetsControllerImpl(null, 12);
        ((InsetsControllerImpl)this.target).controller = controller;
    }

    public ObjectAdapter(final ClipData clipData, final int n) {
        this.kind = 10;
        // Kind 10 holds a ContentInfo builder made from the clip and the number, for the setters
        // and build.
        this.target = ContentInfoHelper.newBuilder(clipData, n);
    }

    public ObjectAdapter(final Object target) {
        this.kind = 20;
        // Kind 20; the cast means a non-InputContentInfo argument fails here, not later in
        // requestContentPermission.
        this.target = (InputContentInfo)target;
    }

    public ObjectAdapter(final BillingResult target, final ArrayList target2) {
        this.kind = 14;
        // The billing result is dropped and only the list is kept, as kind 14.
        this.target = target2;
    }

    public ObjectAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 18 holds HttpDefaults.DEFAULT, 19 a list sized for ten name and value pairs, 27 a set
     * of routes, and every other number the int[2] buffer for buildViewInfo.
     */
    public ObjectAdapter(final int n) {
        this.kind = n;
        switch (n) {
            case 18: {
                this.target = HttpDefaults.DEFAULT;
                return;
            }
            case 19: {
                this.target = new ArrayList(20);
                return;
            }
            case 27: {
                this.target = new LinkedHashSet();
                return;
            }
            default: {
                this.target = new int[2];
                return;
            }
        }
    }

    public ObjectAdapter(final ContentInfo target) {
        this.kind = 11;
        // getClass on a null argument throws NullPointerException, so a null ContentInfo is
        // rejected here.
        target.getClass();
        this.target = (ContentInfo)target;
    }

    @Override
    public String toString() {
        // Only kind 11 prints the wrapped ContentInfo; all other kinds use Object's default text.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 11: {
                return "ContentInfoCompat{" + (ContentInfo)this.target + "}";
            }
        }
    }

    @Override
    public Object then(final Task task) {
        // Successful and cancelled tasks pass through untouched; only failures are examined.
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        final Exception exception = task.getException();
        if (exception instanceof StatusException) {
            final int statusCode = ((StatusException)exception).status.statusCode;
            // These four status codes trigger a fresh getAppSetIdInfo call on the MultiClient held
            // by the target, whose task replaces the failed one.
            if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                return ((MultiClient)((ClientHolder)target).client).getAppSetIdInfo();
            }
            // Two other codes become failed tasks with readable messages; any other failure, or an
            // exception that is not a StatusException, is returned unchanged.
            if (statusCode == 43000) {
                return Tasks.forException((Exception)new Exception("Failed to get app set ID due to an internal error. Please try again later."));
            }
            if (statusCode == 15) {
                return Tasks.forException((Exception)new Exception("The operation to get app set ID timed out. Please try again later."));
            }
        }
        return task;
    }

    /**
     * Default kinds visit only the direct children of a ViewGroup and pass this adapter to the
     * walker; kind 16 ignores the view argument and visits the root views of tracked sessions,
     * handing the walker the adapter held in target.
     */
    public void traverseViews(final View view, final JSONObject jsonObject, final ViewVisitor visitor, final boolean orderByZ, final boolean visitFlag) {
        switch (kind) {
            default: {
                if (!(view instanceof ViewGroup)) {
                    return;
                }
                final ViewGroup viewGroup = (ViewGroup)view;
                int i = 0;
                if (orderByZ) {
                    // Children are bucketed by Z and the buckets are visited in ascending Z;
                    // within a bucket the child order is kept. Example: children with Z 2, 0, 2
                    // are visited as second, first, third.
                    final HashMap<Float, ArrayList<View>> hashMap = new HashMap<Float, ArrayList<View>>();
                    while (i < viewGroup.getChildCount()) {
                        final View child = viewGroup.getChildAt(i);
                        ArrayList<View> value;
                        if ((value = hashMap.get(child.getZ())) == null) {
                            value = new ArrayList<View>();
                            hashMap.put(child.getZ(), value);
                        }
                        value.add(child);
                        ++i;
                    }
                    final ArrayList<Float> list = new ArrayList<Float>(hashMap.keySet());
                    Collections.sort(list);
                    final Iterator<Float> iterator = list.iterator();
                    while (iterator.hasNext()) {
                        final ArrayList<View> list2 = hashMap.get(iterator.next());
                        for (final View child : list2) {
                            ((ViewTreeWalker)visitor).visit(child, this, jsonObject, visitFlag);
                        }
                    }
                }
                else {
                    while (i < viewGroup.getChildCount()) {
                        ((ViewTreeWalker)visitor).visit(viewGroup.getChildAt(i), this, jsonObject, visitFlag);
                        ++i;
                    }
                }
                return;
            }
            case 16: {
                final ArrayList<View> list3 = new ArrayList<View>();
                final SessionRegistry registry = SessionRegistry.instance;
                IdentityHashMap<View, View> identityHashMap;
                if (registry != null) {
                    final Collection<TrackedSession> sessions = Collections.unmodifiableCollection(registry.sessions);
                    // Views are keyed by identity so each root is visited once even if several
                    // sessions share it.
                    identityHashMap = new IdentityHashMap<View, View>(sessions.size() * 2 + 3);
                    for (final TrackedSession session : sessions) {
                        final View adView = (View)session.viewRef.get();
                        // Sessions whose view is gone, detached or not shown are skipped.
                        if (adView != null && adView.isAttachedToWindow()) {
                            if (!adView.isShown()) {
                                continue;
                            }
                            // skip views that are fully transparent themselves or through an ancestor
                            View parent = adView;
                            boolean visible = true;
                            while (parent != null) {
                                if (parent.getAlpha() == 0.0f) {
                                    visible = false;
                                    break;
                                }
                                final ViewParent next = parent.getParent();
                                if (next instanceof View) {
                                    parent = (View)next;
                                }
                                else {
                                    parent = null;
                                }
                            }
                            if (!visible) {
                                continue;
                            }
                            final View rootView = adView.getRootView();
                            if (rootView == null || identityHashMap.containsKey(rootView)) {
                                continue;
                            }
                            identityHashMap.put(rootView, rootView);
                            final float z = rootView.getZ();
                            int index;
                            // Insertion keeps list3 sorted by ascending Z, and a tie goes after
                            // existing equal values. Example: for Z values [0, 1, 1], a new root
                            // with Z 1 lands at index 3.
                            for (index = list3.size(); index > 0 && list3.get(index - 1).getZ() > z; --index) {}
                            list3.add(index, rootView);
                        }
                    }
                }
                // Each collected root is walked with the target adapter, not this one.
                for (final View view3 : list3) {
                    ((ViewTreeWalker)visitor).visit(view3, (ObjectAdapter)target, jsonObject, visitFlag);
                }
                return;
            }
        }
    }
}
