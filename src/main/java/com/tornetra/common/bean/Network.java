package com.tornetra.common.bean;

/**
 * One ad seat of the mediation waterfall: the ad unit id, its seat type and its price.
 */
public class Network {

    private final String codeSeatId;
    private final String networkCodeSeatType;
    private final double price;

    public Network(String codeSeatId, String networkCodeSeatType, double price) {
        this.codeSeatId = codeSeatId;
        this.networkCodeSeatType = networkCodeSeatType;
        this.price = price;
    }

    public String getCodeSeatId() {
        return codeSeatId;
    }

    public String getNetworkCodeSeatType() {
        return networkCodeSeatType;
    }

    public double getPrice() {
        return price;
    }
}
