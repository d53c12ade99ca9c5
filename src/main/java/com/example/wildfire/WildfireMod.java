package com.example.wildfire;

import com.example.wildfire.config.WildfireConfig;
import com.example.wildfire.network.WildfireNetworking;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

// This is the main entrypoint of the Wildfire mod.
//
// Fabric will call this onInitialize() method automatically when the mod loads.
// Here we load our config from disk and register the server-side networking.
public class WildfireMod implements ModInitializer {

    public static final String MOD_ID = "wildfire";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        WildfireConfig.load();
        WildfireNetworking.registerServer();

        LOGGER.info("Wildfire initialized.");
    }
}
