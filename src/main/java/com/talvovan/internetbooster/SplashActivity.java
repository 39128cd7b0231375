package com.talvovan.internetbooster;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class SplashActivity extends Activity 
{
    // Display time, in milliseconds
    private int welcomeScreenDisplay;
    
    
    @SuppressWarnings("deprecation")
	@Override
    public void onCreate(Bundle icicle) {
          requestWindowFeature(Window.FEATURE_NO_TITLE);
          super.onCreate(icicle);
          setContentView(R.layout.splash_screen);
          welcomeScreenDisplay=5000;

          Thread welcomeThread = new Thread() 
          {
             int wait = 0;

             @Override
            public void run() 
             {
                try 
                {
                   super.run();
                   while (wait < welcomeScreenDisplay) 
                   {
                      sleep(100);
                      wait += 100;
                   }
                }
                
                catch (Exception e) 
                {
                   System.out.println("EXc=" + e);
                }
                
                
                finally 
                {
                   Intent inicio = new Intent(SplashActivity.this,MainActivity.class);
                   SplashActivity.this.startActivity(inicio);
                   SplashActivity.this.finish();
                }
             }
          };
          
          welcomeThread.start();
       
    }
}
