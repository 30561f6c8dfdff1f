package com.utilities.mortgagecalculator.activities;

import java.util.Date;

/**
 * Stores a single BMI record
 *
 */
public class BmiRecord {
	/**
	 * The id of the BMI record
	 */
	private long id;
	
	/**
	 * The date of the BMI record
	 */
	private Date date;
	
	/**
	 * Note of the record
	 */
	private String note;
	
	/**
	 * The inches part of the height
	 */
	private double heightInches;
	
	/**
	 * The feet part of the height
	 */
	private double heightFeet;
	
	/**
	 * The height in centimetres
	 */
	private double heightCM;
	
	/**
	 * The weight in kilograms
	 */
	private double weightKG;
	
	/**
	 * The weight in pounds
	 */
	private double weightPounds;

	/**
	 * Unset numeric fields read as 0.0, and date and note read as null until set.
	 */
	public double getBmi() {
		return bmi;
	}

	/**
	 * The BMI value
	 */
	private double bmi;
	
	/**
	 * Returns the note of the record
	 */
	public String getNote() {
		return note;
	}

	/**
	 * Returns the date of the record
	 */
	public Date getDate() {
		// Returns the stored Date object itself, so changes to it alter this record.
		return date;
	}

	/**
	 * Returns the height in centimetres
	 */
	public double getHeightCM() {
		return heightCM;
	}

	/**
	 * Returns the feet part of the height
	 */
	public double getHeightFeet() {
		return heightFeet;
	}

	/**
	 * Returns the inches part of the height
	 */
	public double getHeightInches() {
		return heightInches;
	}

	/**
	 * Returns the BMI record id
	 */
	public long getId() {
		return id;
	}

	/**
	 * Returns the weight in kilograms
	 */
	public double getWeightKG() {
		return weightKG;
	}

	/**
	 * Returns the weight in pounds
	 */
	public double getWeightPounds() {
		return weightPounds;
	}

	/**
	 * Sets the BMI value
	 */
	public void setBmi(double bmi) {
		this.bmi = bmi;
	}

	/**
	 * Sets the note of the record
	 */
	public void setNote(String note) {
		this.note = note;
	}

	/**
	 * Sets the date of the record
	 */
	public void setDate(Date date) {
		// Keeps the given Date reference, so later changes to that object show up here.
		this.date = date;
	}

	/**
	 * Sets the height in centimetres
	 */
	public void setHeightCM(double heightCM) {
		this.heightCM = heightCM;
	}

	/**
	 * Sets the feet part of the height
	 */
	public void setHeightFeet(double heightFeet) {
		this.heightFeet = heightFeet;
	}

	/**
	 * Sets the inches part of the height
	 */
	public void setHeightInches(double heightInches) {
		this.heightInches = heightInches;
	}

	/**
	 * Sets the record id
	 */
	public void setId(long id) {
		// No uniqueness check is made on the id.
		this.id = id;
	}

	/**
	 * Sets the weight in kilograms
	 */
	public void setWeightKG(double weightKG) {
		this.weightKG = weightKG;
	}

	/**
	 * Sets the weight in pounds
	 */
	public void setWeightPounds(double weightPounds) {
		this.weightPounds = weightPounds;
	}

}
