/*
 * Runs sign-in through three entry points: the custom Facebook button forwards its click to the
 * SDK login button, the Gmail button opens Google's sign-in activity, and the skip link requests a
 * demo account. Google and Facebook results both return through onActivityResult, which tells them
 * apart by request code 1. Each path hands a token or code to SignInViewModel, and
 * navigateAfterSignIn picks the next screen from the stored user's flags.
 */
package com.valberio.valberio.ui.signIn;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valberio.valberio.App;
import com.valberio.valberio.R;
import com.valberio.valberio.databinding.SignInBinding;
import com.valberio.valberio.notification.NotificationSource;
import com.valberio.valberio.ui.base.BaseFragment;
import com.valberio.valberio.ui.base.MainActivity;
import com.valberio.valberio.ui.base.SimpleFrameActivity;
import com.valberio.valberio.ui.displayName.DisplayNameFragment;
import com.valberio.valberio.ui.platforms.PlatformsFragment;
import com.valberio.valberio.util.AppConfig;
import com.valberio.valberio.util.IntentLauncher;
import com.valberio.valberio.util.SnackbarUtils;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;

/**
 * Sign-in screen with Facebook, Google and a demo skip. Every successful path ends by setting
 * signedIn, and that value drives navigation.
 */
public class SignInFragment extends BaseFragment implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {
    public SignInBinding binding;
    private SignInViewModel viewModel;
    private CallbackManager callbackManager;
    private GoogleApiClient googleApiClient;

    /**
     * Only a successful Google result continues: its server auth code, with the client id and
     * secret from AppConfig, goes to the view model to be exchanged for an access token. A failed
     * or cancelled result stops after the log line.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        Log.d("ContentValues", "handleSignInResult:" + result.isSuccess());

        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            viewModel.signInWithGmailCode(AppConfig.googleClientId, AppConfig.googleClientSecret, acct.getServerAuthCode());
        }
    }

    /**
     * A null or false value changes nothing. When isPlatform and isDisplayName are both true,
     * MainActivity opens; isPlatform alone leads to DisplayNameFragment in a new task; otherwise
     * PlatformsFragment opens. The finishAffinity call after the branches then closes this
     * activity and those below it in the task.
     */
    private void navigateAfterSignIn(Boolean isSignedSuccess) {

        if (isSignedSuccess != null && isSignedSuccess) {
            if (user.isPlatform()) {
                if (user.isDisplayName()) {
                    startActivity(new Intent(getContext(), MainActivity.class));
                    getActivity().finishAffinity();
                } else {
                    IntentLauncher.launchNewTaskWithOptions(App.getInstance(), SimpleFrameActivity.class, DisplayNameFragment.class.getName(), null, true);
                }
            } else {
                IntentLauncher.launchScreenAndFinish(getActivity(), SimpleFrameActivity.class, PlatformsFragment.class.getName(), true);
            }
            getActivity().finishAffinity();
        }
    }

    private void startGoogleSignIn() {
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
        // Request code 1 is what onActivityResult uses to tell the Google result from Facebook's.
        startActivityForResult(signInIntent, 1);
    }

    private void observeErrors() {
        // Toasts raised by the view model are shown as snackbars on this fragment's view, tied to
        // the fragment's lifecycle.
        viewModel.getToaster().observeMessage(this, this::showMessage);
    }

    private void showMessage(String message) {
        SnackbarUtils.showSnackbar(getView(), message);
    }

    private void hideSkipButton(Bundle bundle) {
        // A null bundle or a missing "hide skip" key keeps the skip link visible, because
        // getBoolean defaults to false.
        if (bundle != null && bundle.getBoolean("hide skip")) {
            binding.textViewSkip.setVisibility(View.GONE);
        }
    }

    private void setupFacebookLogin() {
        binding.buttonFacebookLogin.setReadPermissions("email");
        binding.buttonFacebookLogin.setFragment(this);
        // callbackManager has to exist before registerCallback, and it is later given every
        // non-Google activity result so the SDK can call onSuccess, onError or onCancel.
        callbackManager = CallbackManager.Factory.create();
        binding.buttonFacebookLogin.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onCancel() {
                Log.e("Facebook ", "Canceled");
            }

            @Override
            public void onError(FacebookException error) {
                Log.e("FB", error.toString());
                com.rollbar.android.Rollbar.instance().error(error);
                SnackbarUtils.showSnackbar(getView(), getString(R.string.err_unknown));
            }

            @Override
            public void onSuccess(LoginResult loginResult) {
                // The Facebook access token string goes to the backend unchanged through
                // signInWith.
                viewModel.signInWith(loginResult.getAccessToken().getToken(), NotificationSource.FACEBOOK);
            }
        });
    }

    private void setupGoogleLogin() {
        binding.buttonGmailLogin.setOnClickListener(this);
        binding.buttonGmailLogin.setSize(SignInButton.SIZE_STANDARD);

        // requestServerAuthCode makes the result carry a one-time code for this client id, which
        // handleSignInResult exchanges for an access token.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestServerAuthCode(AppConfig.googleClientId)
                .build();

        // An already connected client is kept; otherwise a new one is built and auto-managed by
        // the activity, which connects and disconnects it along with the activity lifecycle.
        // Exceptions while building are only printed.
        if (googleApiClient == null || !googleApiClient.isConnected()) {
            try {
                googleApiClient = new GoogleApiClient.Builder(getActivity())
                        .enableAutoManage(getActivity(), this)
                        .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
                        .build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_sign_in, container, false);
        viewModel = ViewModelProviders.of(this).get(SignInViewModel.class);

        // bind view model and loading state
        binding.setViewModel(viewModel);
        binding.setLoadingState(viewModel.loadingState);

        binding.buttonFacebook.setOnClickListener(this);
        binding.buttonGmail.setOnClickListener(this);
        binding.textViewSkip.setOnClickListener(this);
        hideSkipButton(getArguments());
        // A 401 or 403 sends the user here with "clearUser": the stored sign-in is no longer valid.
        if (getArguments() != null && getArguments().getBoolean("clearUser")) {
            user.clearUser(App.getInstance());
        }

        observeErrors();

        setupFacebookLogin();

        setupGoogleLogin();

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        } else {
            // Any other request code is passed to callbackManager as a Facebook result.
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stopping auto-management before disconnecting frees the activity's slot, so a later
        // setupGoogleLogin can build and auto-manage a new client.
        if (googleApiClient != null && googleApiClient.isConnected()) {
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A client still connecting or failed at pause is released here.
        if (googleApiClient != null) googleApiClient.stopAutoManage(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observing with the fragment as owner re-delivers the latest signedIn value to a new
        // observer after recreation, so a completed sign-in still navigates.
        viewModel.signedIn.observe(this, this::navigateAfterSignIn);
    }

    @Override
    public void onClick(View view) {
        // The Facebook click is passed on to the SDK button so that its registered callback
        // handles the result.
        switch (view.getId()) {
            case R.id.buttonFacebook:
                binding.buttonFacebookLogin.performClick();
                break;
            case R.id.buttonGmail:
                startGoogleSignIn();
                break;
            case R.id.textViewSkip:
                viewModel.signInDemo();
                break;
        }
    }
}
