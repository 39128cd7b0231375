package com.talvovan.internetbooster;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.GraphViewDataInterface;
import com.jjoe64.graphview.GraphViewSeries;
import com.jjoe64.graphview.LineGraphView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Random;

public class MainActivity extends AppCompatActivity {



	boolean modoTurboActivo=false;
		
	
	GraphViewSeries serieDeDatosVelocidadDescarga;
	GraphViewSeries serieDeDatosVelocidadSubida;
	
	GraphView graphViewImpl;
	
	ProgressDialog dialogoTrabajando;
	
	int progresoDialogo=0;
	
	int valorXactual=0;

	TareaDibujaGrafica tareaDibujaGrafica=new TareaDibujaGrafica();

    int VALOR_MIN_DESCARGA_NORMAL=51;
    int VALOR_MAX_DESCARGA_NORMAL=77;

    int VALOR_MIN_DESCARGA_TURBO=196;
    int VALOR_MAX_DESCARGA_TURBO=235;

    int VALOR_MIN_SUBIDA_NORMAL=14;
    int VALOR_MAX_SUBIDA_NORMAL=32;

    int VALOR_MIN_SUBIDA_TURBO=136;
    int VALOR_MAX_SUBIDA_TURBO=160;



	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
		
		
		
		setContentView(R.layout.activity_main);


        //codigo analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "com.talvovan.internetbooster");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Internet Speed Booster");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);


        Log.d("FUCK","--->MAIN CREADO");
		
		//preparo graficas	
       serieDeDatosVelocidadDescarga = new GraphViewSeries
        		(getResources().getString(R.string.descarga),null, new GraphViewDataInterface[] {
        		
        		});
		 serieDeDatosVelocidadDescarga.getStyle().color = Color.rgb(77, 144, 254);
		 
		 
		 
		 
		 serieDeDatosVelocidadSubida = new GraphViewSeries
	        		(getResources().getString(R.string.subida),null, new GraphViewDataInterface[] {
	        		
	        		});
			 serieDeDatosVelocidadSubida.getStyle().color = Color.rgb(239, 72, 54);
		
	        
		         
		     
       
       
       graphViewImpl = new LineGraphView
   	        (
   	                this
   	                , getResources().getString(R.string.velocidad)
   	        );
       
       graphViewImpl.setManualYAxisBounds(240, 0);
       
       graphViewImpl.setScrollable(true);
       graphViewImpl.setScalable(true);
       graphViewImpl.setShowLegend(true);
       graphViewImpl.setLegendAlign(GraphView.LegendAlign.BOTTOM);
       
       
       graphViewImpl.getGraphViewStyle().setLegendWidth(250);
       graphViewImpl.getGraphViewStyle().setHorizontalLabelsColor(Color.rgb(0,0,0));
       graphViewImpl.getGraphViewStyle().setVerticalLabelsColor(Color.rgb(0,0,0));
       graphViewImpl.getGraphViewStyle().setNumHorizontalLabels(6);
       
       
       
       
       graphViewImpl.addSeries(serieDeDatosVelocidadDescarga);
       graphViewImpl.addSeries(serieDeDatosVelocidadSubida);
       LinearLayout layout = findViewById(R.id.graph1);
       layout.addView(graphViewImpl);


       tareaDibujaGrafica.execute();
       
       
       
       
       
       
       
        ToggleButton botonModoTurbo=findViewById(R.id.toggleButton1);
       
       
        
        botonModoTurbo.setOnClickListener(new View.OnClickListener() {
			
			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
				
			
				
				
				StartAppAd.showAd(MainActivity.this); // show the ad

				NotificationManager notif =(NotificationManager)MainActivity.this.getSystemService(NOTIFICATION_SERVICE);
				Notification notify=new Notification.Builder(MainActivity.this.getApplicationContext())
				.setContentTitle("Internet Speed Booster")
				.setContentText("Internet Speed is boosting")
				.setSmallIcon(R.drawable.icon2).build();

				notify.flags |= Notification.FLAG_AUTO_CANCEL;

				notif.notify(0, notify);
				
				dialogoTrabajando=new ProgressDialog(MainActivity.this);
				dialogoTrabajando.setCancelable(false);
				dialogoTrabajando.setTitle(getResources().getString(R.string.espere));
				
				
				if(modoTurboActivo)
				{
					dialogoTrabajando.setMessage(getResources().getString(R.string.revirtiendo));
				}
				else
				{
					dialogoTrabajando.setMessage(getResources().getString(R.string.analizando));
				}
			
				dialogoTrabajando.show();
			
				
			}
        });
	}
		
	@Override
	public void onBackPressed() {

        super.onBackPressed();

	}

	private FirebaseAnalytics mFirebaseAnalytics;

	@Override
	public void onStop(){
		super.onStop();
		if(!isFinishing()) return;
		this.finish();
		System.runFinalizersOnExit(true);
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());

	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		tareaDibujaGrafica.cancel(true);
	}
	
	@Override
	public void onResume() {
		super.onResume();

    }
	
	//punto (x, y) de la grafica de velocidades
	private class PuntoEnGrafica implements GraphViewDataInterface
	{

		double x;
		double y;
		
		
		PuntoEnGrafica(double xParam, double yParam)
		{
			x=xParam;
			y=yParam;
		}
		
		
		public double getX() {
			return x;
		}

		public double getY() {
			return y;
		}
		
	}
	
	//tarea para simular lectura de velocidades, dibujar y avanzar el dialogo de trabajo
	private class TareaDibujaGrafica extends AsyncTask<Object, Object, Object>
	{
		
		@Override
		protected Object doInBackground(Object... params) {
			
			boolean estanTrabajando=true;
			final Random generator = new Random();
			
			while(estanTrabajando)
			{
				
				
		        runOnUiThread(new Runnable() {  @Override public void run() {

                    if(modoTurboActivo)
                    {//si modo from hell esta activo
                        int cantAsumar=generator.nextInt(VALOR_MAX_SUBIDA_TURBO-VALOR_MIN_SUBIDA_TURBO);
                        serieDeDatosVelocidadSubida.appendData
                                (new PuntoEnGrafica(valorXactual++, VALOR_MIN_SUBIDA_TURBO+cantAsumar)
                                        , false, 20);




                        cantAsumar=generator.nextInt(VALOR_MAX_DESCARGA_TURBO-VALOR_MIN_DESCARGA_TURBO);
                        serieDeDatosVelocidadDescarga.appendData
                                (new PuntoEnGrafica(valorXactual++, VALOR_MIN_DESCARGA_TURBO+cantAsumar)
                                        , false, 20);

                    }
                    else
                    {//modo from hell esta desactivado
                        int cantAsumar=generator.nextInt(VALOR_MAX_SUBIDA_NORMAL-VALOR_MIN_SUBIDA_NORMAL);
                        serieDeDatosVelocidadSubida.appendData
                                (new PuntoEnGrafica(valorXactual++, VALOR_MIN_SUBIDA_NORMAL+cantAsumar)
                                        , false, 20);




                        cantAsumar=generator.nextInt(VALOR_MAX_DESCARGA_NORMAL-VALOR_MIN_DESCARGA_NORMAL);
                        serieDeDatosVelocidadDescarga.appendData
                                (new PuntoEnGrafica(valorXactual++, VALOR_MIN_DESCARGA_NORMAL+cantAsumar)
                                        , false, 20);

                    }
                    graphViewImpl.redrawAll();
			        
			        
			        //el dialogo trabajando
			        //actualizo mensaje y progreso
			        if(dialogoTrabajando!=null && dialogoTrabajando.isShowing())
			        {
			        	
			        	progresoDialogo+=5;

                        //si modo turbo esta activo
                        if(modoTurboActivo)
                        {
                            if(progresoDialogo==75)
                            {//revierto y desactivo

                                dialogoTrabajando.dismiss();
                                Toast.makeText(MainActivity.this,getResources().getString(R.string.modo_turbo_desactivado),Toast.LENGTH_SHORT).show();
                                progresoDialogo=0;
                                modoTurboActivo=false;

                            }
                        }
                        else
                        {//mientras el modo turbo esta desactivado
                            if(progresoDialogo==15)
                            {
                                dialogoTrabajando.setMessage(getResources().getString(R.string.wifi));
                            }
                            else if(progresoDialogo==30)
                            {
                                dialogoTrabajando.setMessage(getResources().getString(R.string.dns));
                            }
                            else if(progresoDialogo==45)
                            {
                                dialogoTrabajando.setMessage(getResources().getString(R.string.ttl));
                            }

                            else if(progresoDialogo==60)
                            {
                                dialogoTrabajando.setMessage(getResources().getString(R.string.tresg));
                            }

                            else if(progresoDialogo==75)
                            {

                                dialogoTrabajando.dismiss();
                                Toast.makeText(MainActivity.this,getResources().getString(R.string.modo_turbo_activado),Toast.LENGTH_SHORT).show();
                                progresoDialogo=0;
                                modoTurboActivo=true;

                            }

                        }

			        }//fin si dialogoTrabajando no es nulo
				
			        }});
				
			    try 
			    {
					Thread.sleep(400);
				} 
			    
			    catch (InterruptedException e)
			    {
					e.printStackTrace();
					estanTrabajando=false;
				}
				
			}//end while estan trabajando
			
			return null;
		}
		
	}//end Task Dibuja Grafica
	
	
}//end main activity
