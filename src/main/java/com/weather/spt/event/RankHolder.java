package com.weather.spt.event;

/**
 * Immutable carrier of one int rank. No range is enforced.
 */
public class RankHolder {
  private int rank;

  public RankHolder(int rank) {
    this.rank = rank;
  }

  public int getRank() {
    return rank;
  }
}
