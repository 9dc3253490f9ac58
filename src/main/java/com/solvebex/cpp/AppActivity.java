/*
 * Hosts a Cocos2d-x game and adds AdMob ads, sharing and file helpers around it. onCreate stores
 * the activity in the static `me`, places a smart banner at the top of the screen, builds an
 * interstitial request and schedules the interstitial on a timer. Every static method reaches the
 * UI and the file system through `me`, so each one depends on onCreate having run first. The
 * sharing methods run CopyAssets and then share, which sends an image under external storage to
 * the installed apps whose package or activity name matches a keyword. The image helpers move PNGs
 * from the engine's writable path into folders under external storage.
 */
package com.solvebex.cpp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxHelper;

public class AppActivity extends Cocos2dxActivity {
	PendingIntent pendingIntent;
	final String ADMOB_ID = "YOUR_BANNER_AD_UNIT_ID";
	AdRequest ad;
	/**
	 * Set in onCreate and read by every static method, which cannot take a Context argument.
	 */
	static Activity me;
	static AdView adview;
	static AdRequest ad1;
	static InterstitialAd intertial;
	/**
	 * Top-aligned, full-width params used both for the banner inside its RelativeLayout and for
	 * that layout in the content view, so the banner stays at the top whichever show method is
	 * called.
	 */
	static RelativeLayout.LayoutParams rlp;
	private static final String INTERSIAL_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		me = this;
		
		
		try {
			rlp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			RelativeLayout mRelativeLayout = new RelativeLayout(
					getApplicationContext());
			AppActivity.adview = new AdView(me);
			AppActivity.adview.setAdSize(AdSize.SMART_BANNER);
			AppActivity.adview.setAdUnitId(ADMOB_ID);
			// Requests from the emulator are marked as test devices, so they receive test ads.
			ad = new AdRequest.Builder().addTestDevice(
					AdRequest.DEVICE_ID_EMULATOR).build();
			adview.loadAd(ad);
			adview.setVisibility(View.VISIBLE);
			adview.setLayoutParams(rlp);
			mRelativeLayout.addView(adview, rlp);
			// addContentView layers the banner layout over the existing game view instead of
			// replacing it.
			addContentView(mRelativeLayout, rlp);
		} catch (Exception ex) {
			// A banner failure is only printed, and the interstitial setup below still runs.
			System.out.println("error in banner ads");
		}

		// Interstitial

		AppActivity.intertial=new InterstitialAd(me);
		AppActivity.intertial.setAdUnitId(INTERSIAL_UNIT_ID);
		AppActivity.ad1=new AdRequest.Builder().
				addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		
		// Show the interstitial two minutes after start
		Handler h = new Handler();
		// The Handler is created on the UI thread in onCreate, so the delayed Runnable also runs
		// on that thread.
		h.postDelayed(new Runnable() {
			public void run() {
				IntertialCall();
			}
		}, 120000);
		
		
	}
	/**
	 * Loads a fresh interstitial on the UI thread and shows it either at once, if already loaded,
	 * or later from the onAdLoaded callback.
	 */
	public static void IntertialCall() {
		System.out.println("Intersial Call");
		try {
			me.runOnUiThread(new Runnable() {
				public void run() {
					AppActivity.intertial.loadAd(AppActivity.ad1);
					if (AppActivity.intertial.isLoaded()) {
						System.out.println("Intersial Call 5");
						AppActivity.intertial.show();
					}
					// The listener is attached after loadAd, so any later load completion also
					// calls show.
					AppActivity.intertial.setAdListener(new AdListener() {
				           public void onAdLoaded() {
				        	   super.onAdLoaded();
				        	   AppActivity.intertial.show();
				           }
				        });
					
				};
			});
		} catch (Exception ex) {
			System.out.println("error");
		}
	}
	
	
	/**
	 * Decodes PosterShare.png from the engine's writable path and writes it as a PNG into a "Born
	 * Baby Care" folder on external storage, creating that folder when it is missing.
	 */
	public static void ShareImageToGallery()
	{
	    String fileHolder="Born Baby Care";

	    File filepathData = new File(Environment.getExternalStorageDirectory()+File.separator+fileHolder);
	    try
	    {
	        if(!filepathData.exists())
	        {
	        	filepathData.mkdirs();
	            filepathData.createNewFile();
	            FileWriter fw=new FileWriter(filepathData+fileHolder);
	            BufferedWriter out=new BufferedWriter(fw);
	            String toSave=String.valueOf(0);
	            out.write(toSave);
	            out.close();

	        }
	    }
	    catch(IOException e)
	    {
	    }
	    
	    // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
	    String tempp = Cocos2dxHelper.getCocos2dxWritablePath()+"/"+"PosterShare.png";
	    Bitmap imageBitmap = BitmapFactory.decodeFile(tempp);
		
		
		String FileName = "PosterShare.png";
		String filePath = Environment.getExternalStorageDirectory()+ File.separator +"Born Baby Care/"+FileName;
		
		File imagePath = new File(filePath);
		FileOutputStream fos;
		try {
			fos = new FileOutputStream(imagePath);
			// PNG is lossless, so the quality value 100 has no effect here.
			imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
		}
		catch (FileNotFoundException e)
		{
			Log.e("GREC", e.getMessage(), e);
		}
		catch (IOException e)
		{
			Log.e("GREC", e.getMessage(), e);
		}
	}

	/**
	 * Unlike PostOnTwitter and PostOnEmail, this calls share on the caller's thread instead of
	 * posting it through runOnUiThread.
	 */
	public static void PostOnFaceBook() {
		
		 CopyAssets();
		
		try {
			
			
			System.out.println("Get FB1");
			
			share("facebook", "Twinkle Twinkle Little Star",
					"This Game Is Very Nice !!! Download It !!!",
					Environment.getExternalStorageDirectory().toString() + "/"
							 + "BornBabyCare" + "/" + "Image.png");
		} catch (Exception ex){
			System.out.println("error in facebook ........");
			}
	}
	
	public static void PostOnTwitter() {

		CopyAssets();
		try {
			me.runOnUiThread(new Runnable() {
				public void run() {
				share("twitter", "Twinkle Twinkle Little Star",
						"This Game Is Very Nice !!! Download It !!!",
						Environment.getExternalStorageDirectory().toString()
								+ "/" + "BornBabyCare" + "/" + "Image.png");
				
				}});
		} catch (Exception ex) {
			System.out.println("error in twitter .....");
		}
	}

	/**
	 * Copies each asset under "Files" to external storage's Pictures folder under the same file
	 * name.
	 */
	private static void CopyAssets() {
		AssetManager assetManager = me.getAssets();
		String[] files = null;
		try {
			files = assetManager.list("Files");
		} catch (IOException ex) {
			Log.e("tag", ex.getMessage());
		}
		for (String filename : files) {
			
			System.out.println("Filee name => " + filename);
			InputStream in = null;
			OutputStream out = null;
			// A failure for one file is logged and the loop continues with the next file.
			try {
				in = assetManager.open("Files/" + filename);
				out = new FileOutputStream(Environment
						.getExternalStorageDirectory().toString()
						+ "/"
						+ "Pictures/" + filename);
				copyFile(in, out);
				in.close();
				in = null;
				out.flush();
				out.close();
				out = null;
			} catch (Exception ex) {
				Log.e("tag", ex.getMessage());
			}
		}
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1 and writes only the bytes actually read; a
	 * 2500-byte stream is written as 1024, 1024 and 452. Neither stream is closed here; the caller
	 * closes them.
	 */
	private static void copyFile(InputStream in, OutputStream out)
			throws IOException {
		byte[] buffer = new byte[1024];
		int read;
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}

	public static void PostOnEmail() {
		CopyAssets();
		try {
			me.runOnUiThread(new Runnable() {
				public void run() {
				share("gmail", "Twinkle Twinkle Little Star",
						"This Game Is Very Nice !!! Download It !!!",
						Environment.getExternalStorageDirectory().toString()
								+ "/" + "BornBabyCare" + "/" + "Image.png");
				;
			}});

		} catch (Exception ex) {
			System.out.println("error in send mail.......");
		}
	}

	// *Common Function*

	@SuppressLint("DefaultLocale")
	public static void share(String appName, String subject, String text,
			String imagePath) {
		// One ACTION_SEND intent is built per matching activity, each pinned to its package with
		// setPackage.
		List<Intent> targetedShareIntents = new ArrayList<Intent>();
		try {

			Intent share = new Intent(android.content.Intent.ACTION_SEND);
			share.setType("image/*");
			List<ResolveInfo> resInfo = me.getPackageManager()
					.queryIntentActivities(share, 0);
			if (!resInfo.isEmpty()) {
				for (ResolveInfo info : resInfo) {
					Intent targetedShare = new Intent(
							android.content.Intent.ACTION_SEND);
					targetedShare.setType("image/*");
					// Matching is a lowercase substring test, so "twitter" matches any package or
					// activity name containing it; appName must already be lowercase to match.
					if (info.activityInfo.packageName.toLowerCase().contains(
							appName)
							|| info.activityInfo.name.toLowerCase().contains(
									appName)) {
						targetedShare.putExtra(Intent.EXTRA_SUBJECT, subject);
						targetedShare.putExtra(Intent.EXTRA_TEXT, text);
						targetedShare.putExtra(
								Intent.EXTRA_STREAM,
								Uri.fromFile(new File(imagePath)));
						targetedShare.setPackage(info.activityInfo.packageName);
						targetedShareIntents.add(targetedShare);
					}
				}

				// The first targeted intent becomes the chooser's main intent and the rest are
				// passed as EXTRA_INITIAL_INTENTS. With no match, remove(0) throws
				// IndexOutOfBoundsException, the empty catch swallows it and nothing opens.
				Intent chooserIntent = Intent.createChooser(
						targetedShareIntents.remove(0), "Select app to share");
				chooserIntent
						.putExtra(
								Intent.EXTRA_INITIAL_INTENTS,
								targetedShareIntents
										.toArray(new Parcelable[] {}));
				me.startActivity(chooserIntent);
			}
		} catch (Exception e) {

		}

	}

/**
 * BannerShow_Header and BannerShow_Footer do the same thing: both only make the single top banner
 * visible.
 */
public static void BannerShow_Header() {
	try {
		me.runOnUiThread(new Runnable() {
			public void run() {
				AppActivity.adview.setVisibility(View.VISIBLE);
			};
		});
	} catch (Exception ex) {
		System.out.println("error in banner show");
	}
}
public static void BannerShow_Footer() {
	try {
		me.runOnUiThread(new Runnable() {
			public void run() {
				AppActivity.adview.setVisibility(View.VISIBLE);
			};
		});
	} catch (Exception ex) {
		System.out.println("error in banner show");
	}
}
	public static void BannerHide() {
		try {
			me.runOnUiThread(new Runnable() {
				public void run() {
					// INVISIBLE hides the banner but keeps its space in the layout, unlike GONE.
					AppActivity.adview.setVisibility(View.INVISIBLE);
					;
				}
			});
		} catch (Exception ex) {
			System.out.println("error in hide banner");
		}
	}
	
	// -----------------------------Share-------------------------------
		public static void Share()
		{
			// Shares a fixed HTML snippet as text through the system chooser, not on the UI
			// thread.
			Log.e("Share","Share");
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
			sharingIntent.setAction(android.content.Intent.ACTION_SEND);
			sharingIntent.setType("text/html");
			// Html.fromHtml turns the markup into styled text for apps that render it.
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml("<p>This is the text that will be shared.</p>"));
			me.startActivity(Intent.createChooser(sharingIntent, "Share using"));
	    }
		public static void MoreGame() {
			try {
				Log.e("MoreGame","MoreGame");
				me.runOnUiThread(new Runnable() {
					public void run() {
						// ACTION_VIEW with a web URL opens whatever app handles that link, such as
						// the store app or a browser.
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=ExampleStudio"));
						me.startActivity(intent);
					};
				});
			} catch (Exception ex) {
				System.out.println("error in more game");
			}
		}
	
		/**
		 * Removes Image.png from the engine's writable path if it exists; the copy saved under
		 * external storage is left in place.
		 */
		public static void DeleteImageToGallery(){
			String tempp = Cocos2dxHelper.getCocos2dxWritablePath()+"/"+"Image.png";
			File f = new File(tempp);
			if(f.exists()){
				f.delete();
			}
		}
	
		/**
		 * Ensures the BornBabyCare folder exists, then decodes Image.png from the engine's
		 * writable path and passes it to saveBitmap.
		 */
		public static void ImageAddInJava() {
			System.out.println("alex");
			String fileHolder="BornBabyCare";

		    File filepathData = new File(Environment.getExternalStorageDirectory()+File.separator+fileHolder);
		    try
		    {
		        if(!filepathData.exists())
		        {
		        	System.out.println("morgan");
		        	filepathData.mkdirs();
		            filepathData.createNewFile();
		            FileWriter fw=new FileWriter(filepathData+fileHolder);
		            BufferedWriter out=new BufferedWriter(fw);
		            String toSave=String.valueOf(0);
		            out.write(toSave);
		            out.close();

		        }
		    }
		    catch(IOException e)
		    {
		    }
		    
		   
		    String tempp = Cocos2dxHelper.getCocos2dxWritablePath()+"/"+"Image.png";
		     
		    Bitmap imageBitmap = BitmapFactory.decodeFile(tempp);
			saveBitmap(imageBitmap);
		}

		/**
		 * Writes the bitmap as PNG to BornBabyCare/Image.png on external storage, overwriting any
		 * earlier copy; open or write errors are logged, not rethrown.
		 */
		public static void saveBitmap(Bitmap bitmap) {
			String ImageName="Image.png";
		    String filePath = Environment.getExternalStorageDirectory()+ File.separator +"BornBabyCare/"+ImageName;

		    File imagePath = new File(filePath);
		    FileOutputStream fos;
		    try {
		        fos = new FileOutputStream(imagePath);
		        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
		        fos.flush();
		        fos.close();
		    } 
		    catch (FileNotFoundException e) {
		        Log.e("GREC", e.getMessage(), e);
		    } 
		    catch (IOException e) {
		        Log.e("GREC", e.getMessage(), e);
		    }
		}
		
		
}
