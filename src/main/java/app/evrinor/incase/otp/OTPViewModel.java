package app.evrinor.incase.otp;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.evrinor.incase.R;
import app.evrinor.incase.utilities.Constants;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Sends and checks one-time codes, and counts down the wait before another code may be sent. The
 * time of the last code sent is kept in the preferences, so the wait outlasts the screen.
 */
public class OTPViewModel extends AndroidViewModel {
    static final long RESEND_WAIT_MS = 60_000;

    private OTPRepository otpRepository;
    private final MutableLiveData<String> countDownMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isResendActive = new MutableLiveData<>();
    private CountDownTimer timer;

    public OTPViewModel(@NonNull Application application) {
        super(application);
    }

    public void init(OTPRepository otpRepository) {
        this.otpRepository = otpRepository;
    }

    public LiveData<String> getCountDownMessage() {
        return countDownMessage;
    }

    public LiveData<Boolean> getIsResendActive() {
        return isResendActive;
    }

    /**
     * Counts down what is left of the wait since the last code was sent; with nothing left, resend
     * is active at once.
     */
    public void startCountdownTimer() {
        if (timer != null) {
            timer.cancel();
        }
        long sentAt = preferences().getLong(Constants.OTP_COUNTDOWN_START_TIME, 0);
        long left = sentAt + RESEND_WAIT_MS - System.currentTimeMillis();
        if (left <= 0) {
            finishCountdown();
            return;
        }
        isResendActive.setValue(false);
        timer = new CountDownTimer(left, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                countDownMessage.setValue("Resend code in " + (millisUntilFinished + 999) / 1000 + " s");
            }

            @Override
            public void onFinish() {
                finishCountdown();
            }
        }.start();
    }

    /**
     * Records that a code was sent now and starts the wait before the next one.
     */
    public void saveCurrentTimeToSharedPrefs() {
        preferences().edit().putLong(Constants.OTP_COUNTDOWN_START_TIME, System.currentTimeMillis()).apply();
        startCountdownTimer();
    }

    public LiveData<Response<ResponseBody>> createOTPCode(String token, String email) {
        return otpRepository.createOTPCode(token, email);
    }

    public LiveData<Response<ResponseBody>> verifyOTPCode(String token, String code, String email) {
        return otpRepository.verifyOTPCode(token, code, email);
    }

    private void finishCountdown() {
        countDownMessage.setValue("Resend code");
        isResendActive.setValue(true);
    }

    private SharedPreferences preferences() {
        return getApplication().getSharedPreferences(getApplication().getString(R.string.preference_file_key), Context.MODE_PRIVATE);
    }

    @Override
    protected void onCleared() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
