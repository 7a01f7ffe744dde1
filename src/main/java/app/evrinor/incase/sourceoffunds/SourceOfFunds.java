/*
 * Shows a web questionnaire in a WebView, loaded from DIRECT_ID_URL with the questionnaire id from
 * the intent appended. Every navigation the WebView asks about is checked against two redirect
 * addresses. A match ends the activity with result 13 when the URL contains "state=success" and 15
 * otherwise. The back and close buttons both act as back, refresh loads the start URL again, and a
 * page closing its own window finishes the activity with no result set.
 */
package app.evrinor.incase.sourceoffunds;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.evrinor.incase.databinding.ActivitySourceOfFundsBinding;
import app.evrinor.incase.networking.NetworkConfiguration;
import app.evrinor.incase.utilities.OrgIdentifier;

public class SourceOfFunds extends AppCompatActivity {

  ImageView questionnaireCloseButton;
  ImageView refreshPageButton;
  ImageView questionnaireBackButton;
  WebView sourceOfFundsWebView;
  private ActivitySourceOfFundsBinding binding;
  /**
   * Stays 0 when the intent has no extras or no QUESTIONNAIRE_ID, so the loaded URL then ends in
   * 0.
   */
  private long questionnaireId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivitySourceOfFundsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    sourceOfFundsWebView = binding.sourceOfFundsWebView;
    questionnaireBackButton = binding.questionnaireBackButton;
    questionnaireCloseButton = binding.questionnaireCloseImage;
    refreshPageButton = binding.questionnaireRefreshImage;
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      questionnaireId = extras.getLong("QUESTIONNAIRE_ID");
    }
    questionnaireBackButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onBackPressed();
          }
        });

    questionnaireCloseButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            onBackPressed();
          }
        });
    refreshPageButton.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Loads the start URL again rather than calling reload, so the questionnaire restarts
            // instead of repeating the current page.
            sourceOfFundsWebView.loadUrl(NetworkConfiguration.DIRECT_ID_URL + questionnaireId);
          }
        });
    WebChromeClient webChromeClient =
        new WebChromeClient() {
          @Override
          public void onCloseWindow(WebView window) {
            super.onCloseWindow(window);
            // No setResult is called here, so the caller gets Android's default RESULT_CANCELED.
            finish();
          }
        };
    WebSettings webSettings = sourceOfFundsWebView.getSettings();
    // Scripting and DOM storage are off by default in a WebView; without them, pages that rely on
    // script or localStorage will not run.
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);

    sourceOfFundsWebView.setWebViewClient(
        new WebViewClient() {
          // Two overrides cover both WebView callback forms: the request-based one on newer
          // Android and the deprecated string one on older versions. Each returns the default
          // (false), so the WebView still loads the URL after the check.
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String urlString2 = request.getUrl().toString();

            checkIfQuestionShouldComplete(urlString2);

            return super.shouldOverrideUrlLoading(view, request);
          }

          @SuppressWarnings("deprecation")
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String urlString) {
            checkIfQuestionShouldComplete(urlString);
            return super.shouldOverrideUrlLoading(view, urlString);
          }
        });
    sourceOfFundsWebView.setWebChromeClient(webChromeClient);
    sourceOfFundsWebView.loadUrl(NetworkConfiguration.DIRECT_ID_URL + questionnaireId);
  }

  /**
   * Matches by prefix against the API redirect and the organisation's incase.app redirect. For
   * example, ".../directid/redirect?state=success" gives result 13,
   * ".../directid/redirect?state=error" gives 15, and any other URL is ignored.
   */
  private void checkIfQuestionShouldComplete(String currentUrl) {
    String redirectUrl = NetworkConfiguration.INCASE_API_BASEURL + "directid/redirect";
    String proxyRedirectUrl =
        "https://" + OrgIdentifier.ORG_IDENTIFIER + "incase.app/directid/redirect";

    if (currentUrl.startsWith(redirectUrl) || currentUrl.startsWith(proxyRedirectUrl)) {
      if (currentUrl.contains("state=success")) {
        markQuestionAsCompleted(true);
      } else {
        markQuestionAsCompleted(false);
      }
    }
  }

  /**
   * The launching activity receives 13 or 15 as the result code; finish() runs in both cases, so a
   * redirect always ends the screen.
   */
  private void markQuestionAsCompleted(boolean successful) {
    if (successful) {
      setResult(13);
    } else {
      setResult(15);
    }
    finish();
  }
}
