/*
 * Routes a list-item click to the static item handler of the adapter that built the listener,
 * passing along the item's position and the clicked view. Each constructor pairs one adapter or
 * holder type with a kind code from 0 to 29 and stores the position. onClick switches on that
 * code, casts target back and forwards all three values. Code 23 is handled inline instead: it
 * looks up the item's label in the holder's fragment data and either starts DonationListActivity
 * or shows a dialog sized to the screen. Each listener instance stores exactly one position.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import app.holders.HomeFragmentHolder;
import app.ui.AppLauncher;
import cn.zyl.lyzyl.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.app.AppActivity;
import com.ralverel.app.Avatar1Activity;
import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.DictionaryActivity;
import com.ralverel.app.DonationListActivity;
import com.ralverel.app.EmoticonActivity;
import com.ralverel.app.GifmakerPictureActivity;
import com.ralverel.app.HistoryActivity;
import com.ralverel.app.IconSearchActivity;
import com.ralverel.app.IptvActivity;
import com.ralverel.app.LiveChinaActivity;
import com.ralverel.app.MusicActivity;
import com.ralverel.app.PowerActivity;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.SearchActivity;
import com.ralverel.app.SgameActivity;
import com.ralverel.app.VideoDetailsActivity;
import com.ralverel.app.VideoSearchActivity;
import com.ralverel.app.Wallpaper1Activity;
import com.ralverel.app.WallpaperActivity;
import com.ralverel.app.WebPictureActivity;
import com.ralverel.app.WifiActivity;
import com.ralverel.app.fragment.Home1Fragment;
import com.ralverel.app.fragment.Home3Fragment.DonateHolder;
import com.ralverel.app.fragment.Txdq1Fragment;
import com.ralverel.app.fragment.Txdq2Fragment;
import com.ralverel.app.fragment.Txdq3Fragment;
import com.ralverel.app.fragment.Txdq4Fragment;
import com.ralverel.app.fragment.Txdq5Fragment;
import com.ralverel.app.fragment.Txdq6Fragment;

import java.util.Objects;

/**
 * 按 kind 把列表项点击分发给对应 adapter 的处理方法；kind 23 处理捐赠列表项。
 */
public final class ItemClickListener implements View.OnClickListener {
    /**
     * Dispatch code 0–29, set only by the constructors; it decides both which cast onClick applies
     * to target and which handler receives the click.
     */
    public final int kind;
    /**
     * An adapter for every kind except 23, where it is a DonateHolder; it is stored as Object and
     * cast back in onClick according to kind.
     */
    public final Object target;   // adapter / holder
    /**
     * Item index forwarded unchanged to the handler; for kind 23 it indexes the holder fragment's
     * mData2 array, so it must be within that array's bounds or the lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public final int position;

    public ItemClickListener(AppActivity.Recyclerview1Adapter target, int position) {
        this.kind = 0; this.target = target; this.position = position;
    }

    public ItemClickListener(Avatar1Activity.Recyclerview1Adapter target, int position) {
        this.kind = 1; this.target = target; this.position = position;
    }

    public ItemClickListener(AvatarMakeActivity.Recyclerview1Adapter target, int position) {
        this.kind = 2; this.target = target; this.position = position;
    }

    public ItemClickListener(DictionaryActivity.Recyclerview1Adapter target, int position) {
        this.kind = 3; this.target = target; this.position = position;
    }

    public ItemClickListener(EmoticonActivity.Recyclerview1Adapter target, int position) {
        this.kind = 4; this.target = target; this.position = position;
    }

    public ItemClickListener(GifmakerPictureActivity.Recyclerview1Adapter target, int position) {
        this.kind = 5; this.target = target; this.position = position;
    }

    public ItemClickListener(HistoryActivity.Recyclerview1Adapter target, int position) {
        this.kind = 6; this.target = target; this.position = position;
    }

    public ItemClickListener(IconSearchActivity.Recyclerview1Adapter target, int position) {
        this.kind = 7; this.target = target; this.position = position;
    }

    public ItemClickListener(IptvActivity.Recyclerview1Adapter target, int position) {
        this.kind = 8; this.target = target; this.position = position;
    }

    public ItemClickListener(LiveChinaActivity.Recyclerview1Adapter target, int position) {
        this.kind = 9; this.target = target; this.position = position;
    }

    public ItemClickListener(MusicActivity.Recyclerview1Adapter target, int position) {
        this.kind = 10; this.target = target; this.position = position;
    }

    public ItemClickListener(PowerActivity.Recyclerview1Adapter target, int position) {
        this.kind = 11; this.target = target; this.position = position;
    }

    /**
     * Kind 12 is the second adapter of its activity, so its case in onClick calls the
     * Recyclerview2Adapter handler, not a Recyclerview1Adapter one.
     */
    public ItemClickListener(QqVoiceActivity.Recyclerview2Adapter target, int position) {
        this.kind = 12; this.target = target; this.position = position;
    }

    /**
     * SearchActivity and Home1Fragment (kind 22) each nest a type named CompanyInfoAdapter; they
     * are distinct types, each with its own kind and its own handler.
     */
    public ItemClickListener(SearchActivity.CompanyInfoAdapter target, int position) {
        this.kind = 13; this.target = target; this.position = position;
    }

    public ItemClickListener(SgameActivity.Recyclerview1Adapter target, int position) {
        this.kind = 14; this.target = target; this.position = position;
    }

    /**
     * Both SgameActivity adapters come from the same activity, and the separate kinds 14 and 15
     * send their clicks to different handlers.
     */
    public ItemClickListener(SgameActivity.Recyclerview2Adapter target, int position) {
        this.kind = 15; this.target = target; this.position = position;
    }

    public ItemClickListener(VideoDetailsActivity.Recyclerview1Adapter target, int position) {
        this.kind = 16; this.target = target; this.position = position;
    }

    public ItemClickListener(VideoSearchActivity.Recyclerview1Adapter target, int position) {
        this.kind = 17; this.target = target; this.position = position;
    }

    public ItemClickListener(Wallpaper1Activity.Recyclerview1Adapter target, int position) {
        this.kind = 18; this.target = target; this.position = position;
    }

    public ItemClickListener(WallpaperActivity.Recyclerview1Adapter target, int position) {
        this.kind = 19; this.target = target; this.position = position;
    }

    public ItemClickListener(WebPictureActivity.Recyclerview1Adapter target, int position) {
        this.kind = 20; this.target = target; this.position = position;
    }

    public ItemClickListener(WifiActivity.Recyclerview1Adapter target, int position) {
        this.kind = 21; this.target = target; this.position = position;
    }

    public ItemClickListener(Home1Fragment.CompanyInfoAdapter target, int position) {
        this.kind = 22; this.target = target; this.position = position;
    }

    /**
     * Stores a holder rather than an adapter; onClick reaches the holder's fragment to read the
     * item label instead of delegating to a handler.
     */
    public ItemClickListener(DonateHolder holder, int position) {
        this.kind = 23; this.target = holder; this.position = position;
    }

    public ItemClickListener(Txdq1Fragment.Recyclerview1Adapter target, int position) {
        this.kind = 24; this.target = target; this.position = position;
    }

    public ItemClickListener(Txdq2Fragment.Recyclerview1Adapter target, int position) {
        this.kind = 25; this.target = target; this.position = position;
    }

    public ItemClickListener(Txdq3Fragment.Recyclerview1Adapter target, int position) {
        this.kind = 26; this.target = target; this.position = position;
    }

    public ItemClickListener(Txdq4Fragment.Recyclerview1Adapter target, int position) {
        this.kind = 27; this.target = target; this.position = position;
    }

    public ItemClickListener(Txdq5Fragment.Recyclerview1Adapter target, int position) {
        this.kind = 28; this.target = target; this.position = position;
    }

    /**
     * Highest code, 29; onClick has no case for it and handles it in the default branch.
     */
    public ItemClickListener(Txdq6Fragment.Recyclerview1Adapter target, int position) {
        this.kind = 29; this.target = target; this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Every case except 23 casts target to the type its constructor accepted, forwards target,
        // position and the view to that type's static onItemClick, and returns.
        switch (kind) {
            case 0: AppActivity.Recyclerview1Adapter.onItemClick((AppActivity.Recyclerview1Adapter) target, position, v); return;
            case 1: Avatar1Activity.Recyclerview1Adapter.onItemClick((Avatar1Activity.Recyclerview1Adapter) target, position, v); return;
            case 2: AvatarMakeActivity.Recyclerview1Adapter.onItemClick((AvatarMakeActivity.Recyclerview1Adapter) target, position, v); return;
            case 3: DictionaryActivity.Recyclerview1Adapter.onItemClick((DictionaryActivity.Recyclerview1Adapter) target, position, v); return;
            case 4: EmoticonActivity.Recyclerview1Adapter.onItemClick((EmoticonActivity.Recyclerview1Adapter) target, position, v); return;
            case 5: GifmakerPictureActivity.Recyclerview1Adapter.onItemClick((GifmakerPictureActivity.Recyclerview1Adapter) target, position, v); return;
            case 6: HistoryActivity.Recyclerview1Adapter.onItemClick((HistoryActivity.Recyclerview1Adapter) target, position, v); return;
            case 7: IconSearchActivity.Recyclerview1Adapter.onItemClick((IconSearchActivity.Recyclerview1Adapter) target, position, v); return;
            case 8: IptvActivity.Recyclerview1Adapter.onItemClick((IptvActivity.Recyclerview1Adapter) target, position, v); return;
            case 9: LiveChinaActivity.Recyclerview1Adapter.onItemClick((LiveChinaActivity.Recyclerview1Adapter) target, position, v); return;
            case 10: MusicActivity.Recyclerview1Adapter.onItemClick((MusicActivity.Recyclerview1Adapter) target, position, v); return;
            case 11: PowerActivity.Recyclerview1Adapter.onItemClick((PowerActivity.Recyclerview1Adapter) target, position, v); return;
            case 12: QqVoiceActivity.Recyclerview2Adapter.onItemClick((QqVoiceActivity.Recyclerview2Adapter) target, position, v); return;
            case 13: SearchActivity.CompanyInfoAdapter.onItemClick((SearchActivity.CompanyInfoAdapter) target, position, v); return;
            case 14: SgameActivity.Recyclerview1Adapter.onItemClick((SgameActivity.Recyclerview1Adapter) target, position, v); return;
            case 15: SgameActivity.Recyclerview2Adapter.onItemClick((SgameActivity.Recyclerview2Adapter) target, position, v); return;
            case 16: VideoDetailsActivity.Recyclerview1Adapter.onItemClick((VideoDetailsActivity.Recyclerview1Adapter) target, position, v); return;
            case 17: VideoSearchActivity.Recyclerview1Adapter.onItemClick((VideoSearchActivity.Recyclerview1Adapter) target, position, v); return;
            case 18: Wallpaper1Activity.Recyclerview1Adapter.onItemClick((Wallpaper1Activity.Recyclerview1Adapter) target, position, v); return;
            case 19: WallpaperActivity.Recyclerview1Adapter.onItemClick((WallpaperActivity.Recyclerview1Adapter) target, position, v); return;
            case 20: WebPictureActivity.Recyclerview1Adapter.onItemClick((WebPictureActivity.Recyclerview1Adapter) target, position, v); return;
            case 21: WifiActivity.Recyclerview1Adapter.onItemClick((WifiActivity.Recyclerview1Adapter) target, position, v); return;
            case 22: Home1Fragment.CompanyInfoAdapter.onItemClick((Home1Fragment.CompanyInfoAdapter) target, position, v); return;
            case 23: {
                // The stored DonateHolder is used through its HomeFragmentHolder type to reach the
                // fragment field; a null holder throws NullPointerException at the requireNonNull
                // check.
                HomeFragmentHolder h = (DonateHolder) target;
                int i = position;
                Objects.requireNonNull(h);
                // The context comes from the clicked view, so the resource strings are resolved
                // and the dialogs are built against whatever context hosts that view.
                Context context = v.getContext();
                // The item's label: position 2, for example, reads mData2[2]. It is compared with
                // string resources below, so a null entry would throw at the first equals call.
                String type = h.fragment.mData2[i];
                MediaPlayer player = AppLauncher.mediaPlayer;
                // The four checks are separate if statements, not else-if, so the label is tested
                // against each resource in turn; a label that matches none of them makes the click
                // do nothing.
                if (type.equals(context.getString(R.string.捐赠榜单))) {
                    // Starts DonationListActivity from the view's context; execution then carries
                    // on into the remaining comparisons.
                    context.startActivity(new Intent(context, DonationListActivity.class));
                }
                if (type.equals(context.getString(R.string.支付宝))) {
                    // Builds the dialog, sets the dialog_jzt layout as its content view and shows
                    // it before the window size is changed.
                    AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
                    View inflate = View.inflate(context, R.layout.dialog_jzt, null);
                    alertDialog.setView(inflate);
                    alertDialog.show();
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.tp1);
                    WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
                    // Target width is 80% of the screen width in pixels, with the division done
                    // first: 1080 gives 108 * 8 = 864, while 1079 gives 107 * 8 = 856, slightly
                    // under 80%.
                    attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 8;
                    // The changed attributes take effect on the shown dialog's window only once
                    // they are written back with setAttributes.
                    alertDialog.getWindow().setAttributes(attributes);
                }
                if (type.equals(context.getString(R.string.QQ))) {
                    // Same dialog and sizing as the previous branch; this branch and the next
                    // differ only in which resource string selects them.
                    AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
                    View inflate = View.inflate(context, R.layout.dialog_jzt, null);
                    alertDialog.setView(inflate);
                    alertDialog.show();
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.tp1);
                    WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
                    attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 8;
                    alertDialog.getWindow().setAttributes(attributes);
                }
                if (type.equals(context.getString(R.string.微信))) {
                    AlertDialog alertDialog = new MaterialAlertDialogBuilder(context).create();
                    View inflate = View.inflate(context, R.layout.dialog_jzt, null);
                    alertDialog.setView(inflate);
                    alertDialog.show();
                    ImageView imageView = (ImageView) inflate.findViewById(R.id.tp1);
                    WindowManager.LayoutParams attributes = alertDialog.getWindow().getAttributes();
                    attributes.width = (context.getResources().getDisplayMetrics().widthPixels / 10) * 8;
                    alertDialog.getWindow().setAttributes(attributes);
                    // The last branch returns directly, and the return below covers a label that
                    // matches nothing, so every path through code 23 ends here.
                    return;
                }
                return;
            }
            // Codes 24 to 29 go to the six numbered fragment adapters, each through its own
            // onItemClick.
            case 24: Txdq1Fragment.Recyclerview1Adapter.onItemClick((Txdq1Fragment.Recyclerview1Adapter) target, position, v); return;
            case 25: Txdq2Fragment.Recyclerview1Adapter.onItemClick((Txdq2Fragment.Recyclerview1Adapter) target, position, v); return;
            case 26: Txdq3Fragment.Recyclerview1Adapter.onItemClick((Txdq3Fragment.Recyclerview1Adapter) target, position, v); return;
            case 27: Txdq4Fragment.Recyclerview1Adapter.onItemClick((Txdq4Fragment.Recyclerview1Adapter) target, position, v); return;
            case 28: Txdq5Fragment.Recyclerview1Adapter.onItemClick((Txdq5Fragment.Recyclerview1Adapter) target, position, v); return;
            // Only kind 29 reaches this default, because codes 0–28 each have their own case.
            default: Txdq6Fragment.Recyclerview1Adapter.onItemClick((Txdq6Fragment.Recyclerview1Adapter) target, position, v);
        }
    }
}
