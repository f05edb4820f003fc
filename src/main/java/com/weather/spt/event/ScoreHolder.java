/*
 * Wraps one float score, set once in the constructor and read back by getScore.
 */
package com.weather.spt.event;

public class ScoreHolder {
  float score;

  public ScoreHolder(float score) {
    this.score = score;
  }

  public float getScore() {
    return score;
  }
}
