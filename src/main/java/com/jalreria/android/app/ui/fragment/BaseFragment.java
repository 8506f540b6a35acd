package com.jalreria.android.app.ui.fragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;
import com.jalreria.android.app.JalreriaApp;
import com.jalreria.android.app.dagger.ApplicationGraph;
import com.jalreria.android.app.ui.activity.BaseActivity;
import com.jalreria.android.app.ui.activity.JalreriaViewModel;
import com.jalreria.android.app.ui.dialog.LoaderDialog;
import com.jalreria.android.app.ui.dialog.MoSpaceShareDialog;
import com.jalreria.android.app.utils.ExtensionsKt;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Base of the app's screens: the application graph, the loading dialog, error messages, image
 * picking with cropping, the force-update dialog of the host activity and the share dialog of the
 * toolbar's share button.
 */
public abstract class BaseFragment extends Fragment {
  private LoaderDialog loaderDialog;

  private final CoroutineContext localMainScope = Dispatchers.getMain();

  /** The crop screen; its result, when cropped, goes to handleCropImageResult as a file path. */
  private final ActivityResultLauncher<CropImageContractOptions> cropImage =
      registerForActivityResult(new CropImageContract(), result -> {
        if (result != null && result.isSuccessful()) {
          String path = result.getUriFilePath(requireContext(), true);
          if (path != null) {
            handleCropImageResult(path);
          }
        }
      });

  public ApplicationGraph getGraph() {
    return JalreriaApp.Companion.from(requireContext()).getGraph();
  }

  /** Main-thread context for work launched from the fragment's lifecycle scope. */
  public CoroutineContext getLocalMainScope() {
    return localMainScope;
  }

  public void showLoader(boolean show) {
    FragmentActivity activity = getActivity();
    if (show) {
      if (activity == null) {
        return;
      }
      if (loaderDialog == null) {
        loaderDialog = new LoaderDialog(activity);
      }
      loaderDialog.startLoadingDialog();
    } else if (loaderDialog != null) {
      loaderDialog.dismissDialog();
    }
  }

  public void showErrorMessage(String message) {
    if (getView() != null) {
      ExtensionsKt.showSnackbar(getView().getRootView(), message, true, false);
    }
  }

  /** Opens the picker (gallery or camera) and then the crop screen, with a 1:1 frame. */
  public void startCropWithType(boolean isGallery) {
    startCropWithType(isGallery, 1, 1);
  }

  /** Opens the picker (gallery or camera) and then the crop screen with an x:y frame. */
  public void startCropWithType(boolean isGallery, int x, int y) {
    CropImageOptions options = new CropImageOptions();
    options.imageSourceIncludeGallery = isGallery;
    options.imageSourceIncludeCamera = !isGallery;
    options.fixAspectRatio = true;
    options.aspectRatioX = x;
    options.aspectRatioY = y;
    cropImage.launch(new CropImageContractOptions(null, options));
  }

  /** Receives the file path of a cropped image; screens that crop images override it. */
  public void handleCropImageResult(String urlPath) {
  }

  public void showForceUpdate(boolean show, String title, String content, String close, String update) {
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).showForceUpdate(show, title, content, close, update);
    }
  }

  /** Shows the share dialog for the member's Mo Space link; the share sheet opens from it. */
  public void launchGlobalShareDialog(String shareUrl, JalreriaViewModel viewModel) {
    MoSpaceShareDialog dialog = MoSpaceShareDialog.Companion.newInstance(shareUrl, null, null, false);
    dialog.setDialogListener(() -> {
      startActivity(ExtensionsKt.createShareIntent("MoSpaceSharing", shareUrl));
      return Unit.INSTANCE;
    });
    dialog.show(getChildFragmentManager(), MoSpaceShareDialog.class.getName());
  }
}
