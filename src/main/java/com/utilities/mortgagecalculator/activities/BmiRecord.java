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
	private double heightIn;
	
	/**
	 * The feet part of the height
	 */
	private double heightFt;
	
	/**
	 * The height in centimetres
	 */
	private double heightCm;
	
	/**
	 * The weight in kilograms
	 */
	private double weightKg;
	
	/**
	 * The weight in pounds
	 */
	private double weightLb;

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
	public double getHeightCm() {
		return heightCm;
	}

	/**
	 * Returns the feet part of the height
	 */
	public double getHeightFt() {
		return heightFt;
	}

	/**
	 * Returns the inches part of the height
	 */
	public double getHeightIn() {
		return heightIn;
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
	public double getWeightKg() {
		return weightKg;
	}

	/**
	 * Returns the weight in pounds
	 */
	public double getWeightLb() {
		return weightLb;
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
	public void setHeightCm(double heightCm) {
		this.heightCm = heightCm;
	}

	/**
	 * Sets the feet part of the height
	 */
	public void setHeightFt(double heightFt) {
		this.heightFt = heightFt;
	}

	/**
	 * Sets the inches part of the height
	 */
	public void setHeightIn(double heightIn) {
		this.heightIn = heightIn;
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
	public void setWeightKg(double weightKg) {
		this.weightKg = weightKg;
	}

	/**
	 * Sets the weight in pounds
	 */
	public void setWeightLb(double weightLb) {
		this.weightLb = weightLb;
	}

}
