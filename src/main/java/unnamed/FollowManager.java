/*
 * Coordinates follow and unfollow actions for users, keyed by user id. Each action first checks
 * and sets a per-user pending mark, so only one request per user is in flight at a time. It then
 * flips FollowStateStore optimistically and sends a RequestConfig whose tag is the user id. Every
 * reply clears the pending mark and hands the outcome, the id and the item to a u15b2 chain. A
 * failed reply also reverts the store and the cached item's followed flag. The pending marks and
 * the last list item per user live in concurrent maps.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.proguard.bp.u15b2;
import com.bytedance.sdk.dp.utils.InnerManager;
import com.bytedance.sdk.dp.utils.NetworkUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FollowManager {
    private static volatile FollowManager instance;
    /**
     * An entry exists only between markPending and clearPending for that user.
     */
    private final Map<String, Boolean> pendingRequestMap = new ConcurrentHashMap<>();
    /**
     * Holds the last known list item per user id and is overwritten by each reply that carries an
     * item.
     */
    private final Map<String, ListItem> itemCache = new ConcurrentHashMap<>();

    private FollowManager() {
    }

    public static FollowManager getInstance() {
        if (instance == null) {
            synchronized (FollowManager.class) {
                if (instance == null) {
                    instance = new FollowManager();
                }
            }
        }
        return instance;
    }

    /**
     * The store shows the user as followed before the server answers. An empty userId is never
     * marked pending, so repeated calls with it are never deduplicated.
     */
    public void follow(long timeout, String userId, int position, String tag) {
        if (isPending(userId)) {
            return;
        }

        markPending(userId);
        FollowStateStore.getInstance().markFollowed(userId);
        // The user id travels as the config tag, and the callbacks use config.tag to clear the
        // pending mark and revert state.
        RequestConfig config = RequestConfig.create()
                .setType(tag)
                .setTimeout(timeout)
                .setTag(userId)
                .setCount(position);
        sendFollowRequest(true, config);
    }

    /**
     * Same as the plain follow, except that the callback receives the reply code on success or the
     * error code on failure.
     */
    public void follow(long timeout, String userId, int position, String tag, IntCallback callback) {
        if (isPending(userId)) {
            return;
        }

        markPending(userId);
        FollowStateStore.getInstance().markFollowed(userId);
        RequestConfig config = RequestConfig.create()
                .setType(tag)
                .setTimeout(timeout)
                .setTag(userId)
                .setCount(position);
        sendFollowRequest(true, config, callback);
    }
    /**
     * Optimistic unfollow; if the request fails, the store is set back to followed.
     */
    public void unfollow(long timeout, String userId, int position, String tag) {
        if (isPending(userId)) {
            return;
        }

        markPending(userId);
        FollowStateStore.getInstance().markUnfollowed(userId);
        RequestConfig config = RequestConfig.create()
                .setType(tag)
                .setTimeout(timeout)
                .setTag(userId)
                .setCount(position);
        sendFollowRequest(false, config);
    }

    /**
     * Returns true only when the network is not active, after showing the failure toast, so
     * callers go ahead only on false. The context is used only for the toast.
     */
    public boolean checkNetwork(@Nullable Context context, boolean follow) {
        if (NetworkUtils.isActive(InnerManager.getContext())) {
            return false;
        }
        showFollowFailToast(context, follow);
        return true;
    }

    public boolean isPending(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        Boolean pending = pendingRequestMap.get(userId);
        // A missing entry reads as not pending.
        return pending != null && pending;
    }

    public void markPending(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        pendingRequestMap.put(userId, true);
    }

    public void clearPending(String userId) {
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        pendingRequestMap.remove(userId);
    }

    public void cacheFollowInfo(ListItem item) {
        if (item == null || TextUtils.isEmpty(item.getId())) {
            return;
        }
        itemCache.put(item.getId(), item);
    }

    @Nullable
    public ListItem getFollowInfo(String userId) {
        return (!TextUtils.isEmpty(userId)) ? itemCache.get(userId) : null;
    }

    public boolean isFollowed(String userId) {
        return FollowStateStore.getInstance().isFollowed(userId);
    }

    private void sendFollowRequest(boolean follow, RequestConfig config) {
        FollowRequestSender.send(follow, config, new AccessTokenCallback<FollowResponse>() {
            @Override
            public void onSuccess(FollowResponse item) {
                // Cleared before anything else, so the user is unblocked even if a later step
                // throws.
                clearPending(config.tag);
                FollowData result = item.getResult();
                // cacheFollowInfo skips a null item and an item with an empty id.
                cacheFollowInfo(result.getItem());
                new u15b2()
                        .a(true)
                        .b(!follow)
                        .a(config.tag)
                        .a(getFollowInfo(config.tag))
                        .g();
            }

            @Override
            public void onError(int errorCode, String errorMsg, @Nullable FollowResponse data) {
                clearPending(config.tag);

                // Reverts the optimistic change, so a failed follow leaves the user unfollowed and
                // a failed unfollow leaves them followed.
                if (follow) {
                    FollowStateStore.getInstance().markUnfollowed(config.tag);
                } else {
                    FollowStateStore.getInstance().markFollowed(config.tag);
                }
                boolean isFollow = follow;

                // Passing null makes the toast use the inner app context.
                showFollowFailToast(null, isFollow);
                ListItem item = null;
                // The item from the error reply is preferred, and the cached one is used only when
                // the reply has none.
                if (data != null && data.getResult() != null) {
                    item = data.getResult().getItem();
                }
                if (item == null) {
                    item = getFollowInfo(config.tag);
                }

                if (item != null) {
                    // After a failure, the item shows the state from before the request, which is
                    // the opposite of the attempted action.
                    item.setFollowed(!follow);
                }
                cacheFollowInfo(item);
                new u15b2()
                        .a(false)
                        .b(!follow)
                        .a(config.tag)
                        .a(item)
                        .g();
            }
        });
    }


    private void sendFollowRequest(boolean follow, RequestConfig config, IntCallback callback) {
        FollowRequestSender.send(follow, config, new AccessTokenCallback<FollowResponse>() {
            @Override
            public void onSuccess(FollowResponse item) {
                clearPending(config.tag);
                FollowData result = item.getResult();
                cacheFollowInfo(result.getItem());
                if (callback != null) {
                    callback.accept(item.getCode());
                }

                // Unlike the plain success path, this path also sets the cached item's flag to the
                // new state.
                ListItem unfollowItem = getFollowInfo(config.tag);

                if (unfollowItem != null) {
                    unfollowItem.setFollowed(follow);
                }
                new u15b2()
                        .a(true)
                        .b(!follow)
                        .a(config.tag)
                        .a(unfollowItem)
                        .g();
            }

            @Override
            public void onError(int errorCode, String errorMsg, @Nullable FollowResponse data) {
                clearPending(config.tag);

                if (follow) {
                    FollowStateStore.getInstance().markUnfollowed(config.tag);
                } else {
                    FollowStateStore.getInstance().markFollowed(config.tag);
                }

                if (errorCode == 11) {
                    if (callback != null) {
                        callback.accept(11);
                    }
                }else{
                    if (callback != null) {
                        callback.accept(errorCode);
                    }
                }

                ListItem unfollowItem = null;
                if (data != null && data.getResult() != null) {
                    unfollowItem = data.getResult().getItem();
                }
                if (unfollowItem == null) {
                    unfollowItem = getFollowInfo(config.tag);
                }
                if (unfollowItem != null) {
                    unfollowItem.setFollowed(!follow);
                }
                cacheFollowInfo(unfollowItem);
                new u15b2()
                        .a(false)
                        .b(!follow)
                        .a(config.tag)
                        .a(unfollowItem)
                        .g();
            }
        });
    }

    private void showFollowFailToast(Context context, boolean follow) {
        // The message says that the follow or the unfollow failed and asks the user to retry.
        String info = follow ? "关注失败，请重试" : "取关失败，请重试";

        ToastUtils.show(context == null ? InnerManager.getContext() : context, info);

    }


}
