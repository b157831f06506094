/*
 * Records the user's gender choice from two image buttons and passes it to xray_SkinActivityBody
 * as the genderid extra. Each tap swaps both buttons' drawables and both labels' colours so only
 * the chosen one looks selected, and it sets selectedGender to 1 for male or 2 for female. The
 * next button shows the warning while selectedGender is 0 and otherwise proceeds through
 * afterNextAd.
 */
package com.renvanor.scanner;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.shimmer.AdBaseActivity;
import com.facebook.shimmer.va6;

public class xray_GenderActivityBody extends AdBaseActivity {

	public Button nextButton;

	public TextView maleLabel;
	public TextView femaleLabel;

	public ImageView spareImage;
	public ImageView maleCheck;
	public ImageView femaleCheck;

	public int selectedGender = 0;
	/**
	 * Both buttons set this to 1, so it only marks that a choice exists.
	 */
	public int genderSelected = 0;
	public TextView warningText;
	public ImageView maleButton;

	public ImageView backIcon;
	public ImageView homeIcon;

	@Override
	public void onBackPressed() {
		// The callback hands back to the parent class's onBackPressed rather than calling finish()
		// directly.
		afterBackAd(new va6.a() {
			@Override
			public void a() {
				xray_GenderActivityBody.super.onBackPressed();
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.xray_activity_gender);
		showStepNativeAd();

		nextButton = (Button) findViewById(R.id.btnnext);
		backIcon = findViewById(R.id.iv_back);
		homeIcon = findViewById(R.id.iv_vn_home);


		maleCheck = findViewById(R.id.male_chek);
		femaleCheck = findViewById(R.id.female_chek);


		maleLabel = findViewById(R.id.tv_male);
		femaleLabel = findViewById(R.id.tv_female);


		backIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});


		maleButton = (ImageView) findViewById(R.id.btnmale);
		// Kept as a local final because both listeners reference it.
		final ImageView femaleButton = (ImageView) findViewById(R.id.btnfemale);
		warningText = (TextView) findViewById(R.id.txtwarning);

		maleButton.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("ResourceAsColor")
			@Override
			public void onClick(View v) {
				maleButton.setBackgroundResource(R.drawable.male_s);
				femaleButton.setBackgroundResource(R.drawable.female_u);
				// Context.getColor(int) needs API 23 or higher.
				maleLabel.setTextColor(getColor(R.color.app_color));
				femaleLabel.setTextColor(getColor(R.color.white));
				selectedGender = 1;
				genderSelected = 1;
			}
		});

		femaleButton.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("ResourceAsColor")
			@Override
			public void onClick(View v) {
				maleButton.setBackgroundResource(R.drawable.male_u);
				femaleButton.setBackgroundResource(R.drawable.female_s);
				maleLabel.setTextColor(getColor(R.color.white));
				femaleLabel.setTextColor(getColor(R.color.app_color));

				selectedGender = 2;
				genderSelected = 1;
			}
		});

		nextButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick( View arg0) {
				// The warning shows only while no button has been tapped, since either tap sets
				// selectedGender to 1 or 2.
				if (selectedGender == 0) {
					warningText.setVisibility(TextView.VISIBLE);
				} else if (genderSelected == 1) {
					afterNextAd(new va6.a() {
						@Override
						public void a() {
							// finish() removes this screen, so returning from the skin step does
							// not land here.
							startActivity(new Intent(xray_GenderActivityBody.this, xray_SkinActivityBody.class).putExtra("genderid", selectedGender));
							finish();
						}
					});
				} else {
					Toast.makeText(xray_GenderActivityBody.this, "please select gender...", Toast.LENGTH_SHORT).show();
				}

			}
		});

	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
