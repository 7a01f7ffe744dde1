/*
 * Builds the onboarding pager from four layouts, each filled with the title and message at its
 * index in two string arrays, and keeps the dot row and buttons in step with the selected page.
 * Swipes and Next both change the page, and both reach showPage through onPageSelected. Next on
 * the last page, or Skip on any earlier one, ends the screen with the completed flag as its
 * result.
 */
package app.evrinor.incase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.evrinor.incase.databinding.ActivityOnboardingBinding;
import app.evrinor.incase.databinding.OnboardingMessagesBinding;
import app.evrinor.incase.databinding.OnboardingProcessBinding;
import app.evrinor.incase.databinding.OnboardingRatingBinding;
import app.evrinor.incase.databinding.OnboardingToDoBinding;

/**
 * The first-use introduction: four pages (to-dos, messages, process, rating) with dots, Next and
 * Skip. Finishing or skipping returns RESULT_OK with isOnboardingCompleted.
 */
public class OnboardingActivity extends AppCompatActivity {
    /**
     * Shared by the adapter's count, the dot loop and the last-page test; both string arrays need
     * at least this many entries, or titles[position] fails.
     */
    private static final int PAGE_COUNT = 4;
    private ActivityOnboardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnboardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.viewPager.setAdapter(new OnboardingPagerAdapter());
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
        binding.btnSkip.setOnClickListener(v -> finishOnboarding());
        binding.btnNext.setOnClickListener(v -> {
            // On page 3, the fourth, next is 4, which is not below PAGE_COUNT, so the tap finishes
            // instead of moving.
            int next = binding.viewPager.getCurrentItem() + 1;
            if (next < PAGE_COUNT) {
                binding.viewPager.setCurrentItem(next);
            } else {
                finishOnboarding();
            }
        });
        // The listener fires only on a change and the pager starts on page 0, so the first page's
        // dots and buttons are set here.
        showPage(0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().trackScreenView("onboarding");
    }

    private void showPage(int position) {
        // Every dot is rebuilt on each page change rather than recoloured; only the one at
        // position gets the brand colour.
        binding.layoutDots.removeAllViews();
        for (int i = 0; i < PAGE_COUNT; i++) {
            TextView dot = new TextView(this);
            dot.setText("\u2022");
            dot.setTextSize(32);
            dot.setTextColor(ContextCompat.getColor(this, i == position ? R.color.incase_brand_dark : R.color.general_tab_bar_unselected));
            binding.layoutDots.addView(dot);
        }
        // Position 3 is the last page: Next shows the got-it text and Skip is removed, leaving
        // Next as the only button.
        boolean last = position == PAGE_COUNT - 1;
        binding.btnNext.setText(last ? R.string.onboarding_got_it : R.string.onboarding_next);
        binding.btnSkip.setVisibility(last ? View.GONE : View.VISIBLE);
    }

    /**
     * Skip and the last Next share this path, so the caller cannot tell a skip from a finish.
     */
    private void finishOnboarding() {
        Intent result = new Intent();
        result.putExtra("isOnboardingCompleted", true);
        setResult(RESULT_OK, result);
        finish();
    }

    private class OnboardingPagerAdapter extends PagerAdapter {
        /**
         * These initialisers run when the adapter is built in onCreate, when the activity's
         * resources are already available.
         */
        private final String[] titles = getResources().getStringArray(R.array.onboarding_titles);
        private final String[] messages = getResources().getStringArray(R.array.onboarding_messages);

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            LayoutInflater inflater = getLayoutInflater();
            View page;
            TextView title;
            TextView message;
            // Each position has its own layout; anything past 2 falls to the rating page, and
            // getCount keeps positions between 0 and 3.
            switch (position) {
                case 0: {
                    OnboardingToDoBinding b = OnboardingToDoBinding.inflate(inflater, container, false);
                    page = b.getRoot(); title = b.onboardingTitleText; message = b.onboardingMessageText;
                    break;
                }
                case 1: {
                    OnboardingMessagesBinding b = OnboardingMessagesBinding.inflate(inflater, container, false);
                    page = b.getRoot(); title = b.onboardingTitleText; message = b.onboardingMessageText;
                    break;
                }
                case 2: {
                    OnboardingProcessBinding b = OnboardingProcessBinding.inflate(inflater, container, false);
                    page = b.getRoot(); title = b.onboardingTitleText; message = b.onboardingMessageText;
                    break;
                }
                default: {
                    OnboardingRatingBinding b = OnboardingRatingBinding.inflate(inflater, container, false);
                    page = b.getRoot(); title = b.onboardingTitleText; message = b.onboardingMessageText;
                    break;
                }
            }
            title.setText(titles[position]);
            message.setText(messages[position]);
            // The page view itself is the key object, which isViewFromObject matches by identity
            // and destroyItem removes.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
