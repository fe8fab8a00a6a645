package com.alsavia.narutoorigin.ranks;

/**
 * One rank as stored in ranks.json: its shown name, a TextFormatting colour name and whether it is
 * shown as "prefix" or "suffix".
 */
public class RankBridalia {
    private String name;
    private String color;
    private String position;

    public RankBridalia(String name, String color, String position) {
        this.name = name;
        this.color = color;
        this.position = position;
    }

    public String getName() {
        return name;
    }

    public String getColor() {
        return color;
    }

    public String getPosition() {
        return position;
    }
}
