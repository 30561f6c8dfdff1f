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
	 * The ideal weight for the height
	 */
	private double idealWeight;
	
	/**
	 * The BMI value
	 */
	private double bmi;
	
	/**
	 * The user's target weight
	 */
	private double targetWeight;
	
	/**
	 * The height of the record
	 */
	private double height;
	
	/**
	 * The weight of the record
	 */
	private double weight;

	/**
	 * Unset numeric fields read as 0.0, and date and note read as null until set.
	 */
	public double getBodyFat() {
		return bodyFat;
	}

	/**
	 * The body fat percentage of the record
	 */
	private double bodyFat;
	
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
	 * Returns the user's target weight
	 */
	public double getTargetWeight() {
		return targetWeight;
	}

	/**
	 * Returns the BMI value of the body mass index entry
	 */
	public double getBmi() {
		return bmi;
	}

	/**
	 * Returns the ideal weight for the user
	 */
	public double getIdealWeight() {
		return idealWeight;
	}

	/**
	 * Returns the BMI record id
	 */
	public long getId() {
		return id;
	}

	/**
	 * Returns the height of the record
	 */
	public double getHeight() {
		return height;
	}

	/**
	 * Returns the weight of the record
	 */
	public double getWeight() {
		return weight;
	}

	/**
	 * Sets the body fat percentage of the record
	 */
	public void setBodyFat(double bodyFat) {
		this.bodyFat = bodyFat;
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
	 * Sets the target weight of the user
	 */
	public void setTargetWeight(double targetWeight) {
		this.targetWeight = targetWeight;
	}

	/**
	 * Sets the BMI value 
	 */
	public void setBmi(double bmi) {
		this.bmi = bmi;
	}

	/**
	 * Sets the ideal weight of the user
	 */
	public void setIdealWeight(double idealWeight) {
		this.idealWeight = idealWeight;
	}

	/**
	 * Sets the record id
	 */
	public void setId(long id) {
		// No uniqueness check is made on the id.
		this.id = id;
	}

	/**
	 * Sets the height of the record
	 */
	public void setHeight(double height) {
		this.height = height;
	}

	/**
	 * Sets the weight of the record
	 */
	public void setWeight(double weight) {
		this.weight = weight;
	}

}
